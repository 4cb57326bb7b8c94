/*
 * Wires the acquisition components to one shared IO scope and, on construction, starts two
 * independent coroutines. One runs migrate and then loads the repository. The other watches stored
 * acquisition data and loads paywall data whenever the paywall ID changes. Nothing orders the
 * paywall load after load().
 */
package com.elvalia.acquisitionlib

import android.content.Context
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class AcquisitionImpl(
    appContext: Context,
    referrerTool: AcquisitionTool,
    appsFlyerTool: AcquisitionTool
) : Acquisition {

    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the other or the
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Components receive this same scope, so work they launch shares its lifetime and dispatcher.
     */
    val components = AcquisitionComponents(
        appContext = appContext,
        referrerTool = referrerTool,
        appsFlyerTool = appsFlyerTool,
        scope = scope
    )

    init {
        // Migration runs before load() within this coroutine, so load() sees any migrated data.
        scope.launch {
            migrate()
            components.repository.load()
        }
        scope.launch {
            // Null paywall IDs are dropped and repeats skipped. collectLatest cancels an
            // unfinished load when a new ID arrives, so A then B quickly completes only B.
            components.repository.acquisitionLocalDataSource.getAcquisitionData()
                .mapNotNull { it.acquisitionProperties.paywallID }
                .distinctUntilChanged()
                .collectLatest { paywallId ->
                    components.paywallRepository.loadPaywallData(paywallId)
                }
        }
    }

    private suspend fun migrate() {
        // No earlier stored value is available to carry over.
        val previous: AcquisitionData? = null
        // first() suspends until the stored flow emits once, then stops collecting.
        val current = components.repository.acquisitionLocalDataSource.getAcquisitionData().first()
        if (current.acquisitionType == AcquisitionType.UNKNOWN && previous != null)
            components.repository.acquisitionLocalDataSource.saveAcquisitionData(previous)
    }
}
