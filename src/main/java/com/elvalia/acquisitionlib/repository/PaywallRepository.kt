package com.elvalia.acquisitionlib.repository

import com.elvalia.acquisitionlib.datasource.paywall.remote.model.PaywallRemoteDataModel

class PaywallRepository(
    private val paywallRemoteDataSource: PaywallRemoteDataSource,
    private val paywallDataLocalDataSource: PaywallDataLocalDataSource
) {
    /**
     * Returns a nullable model, so callers must handle the case where no paywall data exists for
     * campaignName.
     */
    suspend fun loadPaywallData(campaignName: String): PaywallRemoteDataModel? {
        TODO()
    }
}
