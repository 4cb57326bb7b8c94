package com.elvalia.acquisitionlib.repository

import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionLocalDataSource
import com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer.AppsFlyerAcquisitionDataSource
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import referrer.ReferrerAcquisitionDataSource
import PurchaseError

class AcquisitionRepository(
    private val appsFlyerAcquisitionDataSource: AppsFlyerAcquisitionDataSource,
    private val referrerAcquisitionDataSource: ReferrerAcquisitionDataSource,
    private val acquisitionLocalDataSource: AcquisitionLocalDataSource
) {
    suspend fun load() {
        // Both sources are queried concurrently
        coroutineScope {
            // Both loads start before either is awaited, so they run concurrently. If either
            // fails, coroutineScope cancels the other and rethrows the failure.
            val appsFlyerLoader = async { appsFlyerAcquisitionDataSource.load() }
            val referrerLoader = async { referrerAcquisitionDataSource.load() }
            // The awaits only wait for completion, and their results are discarded. load returns
            // only after both sources have finished.
            appsFlyerLoader.await()
            referrerLoader.await()
        }
        TODO("Not yet implemented")
    }

    /**
     * Both maps share the same type, so callers must take care with argument order.
     */
    suspend fun persistCampaignResult(
        purchaseAppsflyerMap: PurchaseError,
        firebaseAppsflyerMap: PurchaseError
    ) {
        TODO("Not yet implemented")
    }

    suspend fun updateEventUserProperties() {
        TODO("Not yet implemented")
    }
}
