/*
 * Retrofit contract that fetches paywall JSON from a full URL given on each call, which takes the
 * place of the base URL.
 */
package com.elvalia.acquisitionlib.datasource.paywall.remote

import com.elvalia.acquisitionlib.datasource.paywall.remote.model.PaywallRemoteDataModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface PaywallApiService {

    @GET
    suspend fun getPaywallData(@Url jsonUrl: String): Response<PaywallRemoteDataModel>

}
