/*
 * Works out once how the user was acquired, keeps that answer in local storage, and passes it to
 * the event user properties updater. load() reads the stored value; if it is already resolved it
 * only re-sends it, otherwise it runs the AppsFlyer and referrer lookups at the same time in the
 * injected scope and waits for both. persistCampaignResult then reads storage again, takes the
 * first resolved result in the order AppsFlyer then referrer, and falls back to organic. Each
 * newly chosen value is sent to the updater before it is saved.
 */
package com.elvalia.acquisitionlib.repository

import com.elvalia.acquisitionlib.AcquisitionType
import com.elvalia.acquisitionlib.isResolved
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionLocalDataSource
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionProperties
import com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer.AcquisitionResult
import com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer.AppsFlyerAcquisitionDataSource
import com.elvalia.acquisitionlib.datasource.acquisition.remote.referrer.ReferrerAcquisitionDataSource
import attribution.EventUserPropertiesUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first

class AcquisitionRepository(
    private val appsFlyerAcquisitionDataSource: AppsFlyerAcquisitionDataSource,
    private val referrerAcquisitionDataSource: ReferrerAcquisitionDataSource,
    val acquisitionLocalDataSource: AcquisitionLocalDataSource,
    private val eventUserPropertiesUpdater: EventUserPropertiesUpdater,
    private val scope: CoroutineScope
) {

    /**
     * Reads the stored acquisition once; when it is already known, only the event user
     * properties are refreshed and no remote source is queried.
     */
    suspend fun load() {
        val acquisitionData = acquisitionLocalDataSource.getAcquisitionData().first()
        if (acquisitionData.acquisitionType.isResolved) {
            updateEventUserProperties()
        } else {
            // Both lookups are started before either is awaited, so they run at the same time; if
            // either throws, its await rethrows here and nothing is persisted.
            val appsFlyerResultDeferred = scope.async {
                appsFlyerAcquisitionDataSource.loadAppsFlyerConversionInternally()
            }
            val referrerResultDeferred = scope.async {
                referrerAcquisitionDataSource.loadAcquisitionResult()
            }

            // Waits for the referrer result even when AppsFlyer is already resolved, because the
            // choice between the two is made only afterwards.
            val appsFlyerResult = appsFlyerResultDeferred.await()
            val referrerResult = referrerResultDeferred.await()

            persistCampaignResult(
                appsFlyerAcquisitionResult = appsFlyerResult,
                referrerAcquisitionResult = referrerResult
            )
        }
    }

    private suspend fun persistCampaignResult(
        appsFlyerAcquisitionResult: AcquisitionResult,
        referrerAcquisitionResult: AcquisitionResult
    ) {
        // Re-reads the stored value after the remote loads, because it may have changed while they
        // ran; a known value then is kept as is.
        val acquisitionData = acquisitionLocalDataSource.getAcquisitionData().first()
        if (acquisitionData.acquisitionType.isResolved) {
            return
        }

        // AppsFlyer takes precedence: when both sources resolve, only the AppsFlyer type and
        // properties are stored and the referrer result is dropped.
        if (appsFlyerAcquisitionResult.acquisitionType.isResolved) {
            val afAcquisitionData = AcquisitionData(
                acquisitionType = appsFlyerAcquisitionResult.acquisitionType,
                acquisitionProperties = appsFlyerAcquisitionResult.properties
            )
            // The updater runs before the save, so the properties are sent even if the save that
            // follows fails.
            eventUserPropertiesUpdater.update(afAcquisitionData)
            acquisitionLocalDataSource.saveAcquisitionData(afAcquisitionData)
        } else if (referrerAcquisitionResult.acquisitionType.isResolved) {
            val refAcquisitionData = AcquisitionData(
                acquisitionType = referrerAcquisitionResult.acquisitionType,
                acquisitionProperties = referrerAcquisitionResult.properties
            )
            eventUserPropertiesUpdater.update(refAcquisitionData)
            acquisitionLocalDataSource.saveAcquisitionData(refAcquisitionData)
        } else {
            // Reached when neither source resolved, so the user is recorded as organic with the
            // fixed property value "organic".
            val newAcquisitionData = AcquisitionData(
                acquisitionType = AcquisitionType.ORGANIC,
                acquisitionProperties = AcquisitionProperties("organic")
            )
            eventUserPropertiesUpdater.update(newAcquisitionData)
            acquisitionLocalDataSource.saveAcquisitionData(newAcquisitionData)
        }
    }

    /**
     * Re-sends whatever is currently stored to the updater without writing anything back to
     * storage.
     */
    private suspend fun updateEventUserProperties() {
        val acquisitionData = acquisitionLocalDataSource.getAcquisitionData().first()
        eventUserPropertiesUpdater.update(acquisitionData)
    }


}
