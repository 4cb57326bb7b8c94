/*
 * Calls the health-check API once and turns the outcome into a HealthCheckError:
 * HealthCheckSuccess, an error with the response code, or a wrapped exception.
 */
package com.elvalia.payboxlib.healthcheck.datasource

internal class HealthCheckRemoteDataSource constructor(
    private val healthCheckAPI: HealthCheckAPI
) {

    suspend fun healthCheck(): HealthCheckError {
        return try {
            healthCheckAPI.healthCheck().run {
                if (isSuccessful) {
                    HealthCheckSuccess
                } else {
                    ServerErrorWithCause(
                        responseCode = code(),
                        throwable = IllegalStateException(message() ?: "Empty error message.")
                    )
                }
            }
        } catch (throwable: Exception) {
            // Any Exception thrown by the call becomes a result here instead of reaching the
            // caller.
            ThrowableFailure(throwable = throwable)
        }
    }
}
