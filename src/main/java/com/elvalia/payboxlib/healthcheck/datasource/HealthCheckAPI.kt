/*
 * One GET whose body is discarded; success is judged by a 2xx status alone.
 */
package com.elvalia.payboxlib.healthcheck.datasource

import retrofit2.Response
import retrofit2.http.GET

/**
 * Health check of the subscription API host (Retrofit).
 */
interface HealthCheckAPI {

    @GET("health")
    suspend fun healthCheck(): Response<Unit>
}
