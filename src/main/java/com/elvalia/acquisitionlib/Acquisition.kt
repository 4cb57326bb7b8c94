/*
 * Holds the library's one AcquisitionImpl and exposes its stored acquisition data and paywall data
 * as flows. Both flows go through requireInstance, so initialize must run before either is
 * requested, or they throw IllegalStateException. Each flow is read from a local data source
 * reached through the instance's components.
 */
package com.elvalia.acquisitionlib

import android.content.Context
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData
import com.elvalia.acquisitionlib.datasource.paywall.local.PaywallData
import kotlinx.coroutines.flow.Flow

/**
 * Main access point of the acquisition library.
 */
interface Acquisition {

    companion object {
        @Volatile
        var instance: AcquisitionImpl? = null
            private set

        /**
         * Starts the AppsFlyer and install referrer lookups; call once from Application.onCreate.
         */
        fun initialize(context: Context, appsFlyerKey: String) {
            // Each call builds a new AcquisitionImpl and replaces the previous one;
            // applicationContext keeps any Activity passed in from being held.
            instance = AcquisitionImpl(
                context.applicationContext,
                InstallReferrerTool,
                AppsFlyerWrapper(appsFlyerKey)
            )
        }

        private fun requireInstance(): AcquisitionImpl = instance
            ?: throw IllegalStateException("Did you forget to add Acquisition.initialize() in your Application onCreate().")

        /**
         * The stored acquisition data, and every later save.
         */
        fun acquisitionFlow(): Flow<AcquisitionData> =
            requireInstance().components.repository.acquisitionLocalDataSource.getAcquisitionData()

        /**
         * The cached paywall config of the user's campaign, null until one was loaded.
         */
        fun paywallDataFlow(): Flow<PaywallData?> =
            requireInstance().components.paywallRepository.paywallDataLocalDataSource.getPaywallData()
    }
}
