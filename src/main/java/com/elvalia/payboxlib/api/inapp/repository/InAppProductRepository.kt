package com.elvalia.payboxlib.api.inapp.repository

import com.elvalia.initlib.initializers.optional.paybox.PayBoxCountryInfoProvider
import com.elvalia.payboxlib.api.inapp.datasource.remote.verify.InAppVerifyRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class InAppProductRepository(
    private val coroutineScope: CoroutineScope,
    private val countryInfoProvider: PayBoxCountryInfoProvider,
    private val inAppVerifyRemoteDataSource: InAppVerifyRemoteDataSource,
) {

    /**
     * Runs the lookup in the repository's scope and suspends until it finishes, so cancelling that
     * scope cancels the caller's wait too.
     */
    private suspend fun getCountryInfo(): String? {
        return coroutineScope.async {
            countryInfoProvider.getCountry()
        }.await()
    }

}
