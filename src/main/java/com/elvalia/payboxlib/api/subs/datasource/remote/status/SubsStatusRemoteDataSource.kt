package com.elvalia.payboxlib.api.subs.datasource.remote.status

import api.SubscriptionAPI
import utils.ResourceUtils

internal class SubsStatusRemoteDataSource(private val subscriptionAPI: SubscriptionAPI) {

    /**
     * Never throws: any exception from the call, including a network failure, is caught and
     * returned as SubsStatusFailure.
     */
    suspend fun status(request: SubsStatusRemoteDataSourceRequest):SubStatusBase {
        return try {
            val response = subscriptionAPI.getSubscriptionStatus(request.invoiceToken, request.appPlatform)
            if (response.isSuccessful) {
                ResourceUtils.toSuccess(response.body())
            } else {
                // A non-2xx response becomes a failure carrying the HTTP status message, so
                // callers see one failure type for both cases.
                SubsStatusFailure(throwable = IllegalStateException(response.message()))
            }
        } catch (exception: Exception) {
           SubsStatusFailure(throwable = exception)
        }
    }
}
