/*
 * Asks the Play install referrer service once per call, bridging its callback into a suspend
 * function, and sorts the referrer's utm parameters into an AcquisitionResult. readInstallReferrer
 * opens a fresh client each time, resumes with the referrer string or null, and ends the
 * connection.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.remote.referrer

import android.content.Context
import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.elvalia.acquisitionlib.AcquisitionType
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionProperties
import com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer.AcquisitionResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads the Play install referrer. A referrer with a campaign whose medium is not "organic" is a
 * campaign acquisition, any other referrer an organic one; no referrer leaves it unknown.
 */
class ReferrerAcquisitionDataSource(private val appContext: Context) {

    suspend fun loadAcquisitionResult(): AcquisitionResult {
        // runCatching turns any exception from the lookup into null, so a failure reads as
        // UNKNOWN, exactly as when there is no referrer.
        val referrer = runCatching { readInstallReferrer() }.getOrNull()
            ?: return AcquisitionResult(AcquisitionType.UNKNOWN, AcquisitionProperties())
        // The leading ? makes the referrer a query string for Uri.parse:
        // utm_source=ads&utm_medium=cpc&utm_campaign=spring yields source ads, medium cpc and
        // campaign spring.
        val parameters = Uri.parse("?$referrer")
        val campaign = parameters.getQueryParameter("utm_campaign")
        val medium = parameters.getQueryParameter("utm_medium")
        // Campaign spring with medium cpc is CAMPAIGN; with medium Organic it is ORGANIC; a
        // missing or empty utm_campaign is ORGANIC whatever the medium; a campaign with no medium
        // is CAMPAIGN, because a null equals returns false.
        val isCampaign = !campaign.isNullOrEmpty() && !medium.equals("organic", ignoreCase = true)
        return AcquisitionResult(
            acquisitionType = if (isCampaign) AcquisitionType.CAMPAIGN else AcquisitionType.ORGANIC,
            properties = AcquisitionProperties(
                attributionStatus = if (isCampaign) "Non-organic" else "Organic",
                campaign = campaign,
                mediaSource = parameters.getQueryParameter("utm_source"),
            )
        )
    }

    /**
     * Null when the referrer service is not available or answers without a referrer.
     */
    private suspend fun readInstallReferrer(): String? = suspendCancellableCoroutine { continuation ->
        val client = InstallReferrerClient.newBuilder(appContext).build()
        // If the caller is cancelled before the service answers, the connection is closed here.
        continuation.invokeOnCancellation { client.endConnection() }
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Any response code other than OK gives a null referrer.
                val referrer = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    // Reading the referrer details can throw; runCatching turns that into null
                    // too.
                    runCatching { client.installReferrer.installReferrer }.getOrNull()
                } else {
                    null
                }
                // The connection ends as soon as the answer is read, before the coroutine resumes.
                client.endConnection()
                // isActive guards against a second resume, which would throw, for instance after a
                // disconnect callback has already resumed.
                if (continuation.isActive) continuation.resume(referrer)
            }

            override fun onInstallReferrerServiceDisconnected() {
                // A disconnect before setup finishes counts as no referrer.
                if (continuation.isActive) continuation.resume(null)
            }
        })
    }
}
