/*
 * Wires the acquisition library's objects once per instance. The AppsFlyer source, the referrer
 * source and the local store feed one AcquisitionRepository, while a separate PaywallRepository
 * pairs the remote and local paywall sources. Every source gets the same application context, and
 * only the AppsFlyer source and the acquisition repository share the caller's scope.
 */
package com.elvalia.acquisitionlib

import android.content.Context
import attribution.EventUserPropertiesUpdater
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionLocalDataSource
import com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer.AppsFlyerAcquisitionDataSource
import com.elvalia.acquisitionlib.datasource.acquisition.remote.referrer.ReferrerAcquisitionDataSource
import com.elvalia.acquisitionlib.datasource.paywall.local.PaywallDataLocalDataSource
import com.elvalia.acquisitionlib.datasource.paywall.remote.PaywallRemoteDataSource
import com.elvalia.acquisitionlib.repository.AcquisitionRepository
import com.elvalia.acquisitionlib.repository.PaywallRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the data sources and repositories of the acquisition library once, sharing [scope].
 */
class AcquisitionComponents(
    appContext: Context,
    referrerTool: AcquisitionTool,
    appsFlyerTool: AcquisitionTool,
    scope: CoroutineScope,
) {
    /**
     * The cast requires appsFlyerTool to be an AppsFlyerWrapper; passing InstallReferrerTool here
     * throws ClassCastException during construction.
     */
    val appsFlyerAcquisitionDataSource = AppsFlyerAcquisitionDataSource(
        appContext,
        appsFlyerTool as AppsFlyerWrapper,
        scope
    )

    /**
     * Properties initialise in the order written, so appsFlyerAcquisitionDataSource is already
     * built when it is passed here; moving this above it would pass null.
     */
    val repository = AcquisitionRepository(
        appsFlyerAcquisitionDataSource = appsFlyerAcquisitionDataSource,
        referrerAcquisitionDataSource = ReferrerAcquisitionDataSource(appContext),
        acquisitionLocalDataSource = AcquisitionLocalDataSource(appContext),
        eventUserPropertiesUpdater = EventUserPropertiesUpdater(0),
        scope = scope
    )

    /**
     * The paywall repository gets no scope and shares no data source with the acquisition
     * repository.
     */
    val paywallRepository = PaywallRepository(
        paywallRemoteDataSource = PaywallRemoteDataSource(appContext),
        paywallDataLocalDataSource = PaywallDataLocalDataSource(appContext)
    )
}
