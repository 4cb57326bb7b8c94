/*
 * Starts the AppsFlyer SDK with a conversion listener and turns the listener's first final result
 * into an acquisition type and properties. One coroutine sets the customer user ID from the first
 * EventBox value and only then calls start. A second coroutine keeps the ID updated with later
 * values. Loading suspends until the listener's state leaves ConversionPending, then maps a
 * success field by field and treats every other result as organic.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.elvalia.acquisitionlib.AcquisitionType
import com.elvalia.acquisitionlib.AppsFlyerWrapper
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionProperties
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import net.elvalia.analyticslib.eventbox.EventBox

class AppsFlyerAcquisitionDataSource(
    appContext: Context,
    appsFlyer: AppsFlyerWrapper,
    acquisitionScope: CoroutineScope
) {

    private val context = appContext
    /**
     * Public, and its conversion state is what loadAppsFlyerConversionInternally waits on.
     */
    val listener = ConversionDataListener()

    init {
        AppsFlyerLib
            .getInstance()
            .init(
                "YOUR_APPSFLYER_DEV_KEY",
                listener,
                appContext
            )

        // The ID is set before start in the same coroutine, so the started session already carries
        // the first user ID.
        acquisitionScope.launch {
            AppsFlyerLib
                .getInstance()
                .setCustomerUserId(
                    EventBox
                        .getStateFlow()
                        .first()
                )

            AppsFlyerLib.getInstance().start(context)
        }

        // collectLatest pushes each emitted value as the new customer user ID for as long as
        // acquisitionScope is active.
        acquisitionScope.launch {
            EventBox
                .getStateFlow()
                .collectLatest {
                    AppsFlyerLib
                        .getInstance()
                        .setCustomerUserId(it)
                }
        }
    }

    suspend fun loadAppsFlyerConversionInternally(): AcquisitionResult {

        // Suspends until the conversion callback has delivered a final result
        val conversionResult = listener.conversionState.first {
            it !is ConversionPending
        }

        // Any result other than ConversionSuccess, such as ConversionFailed, is reported as
        // ORGANIC with status "organic".
        return when (conversionResult) {
            is ConversionSuccess -> {
                // Each key is read on its own, so a missing key or a non-String value becomes null
                // instead of failing the whole mapping. A null map falls back to default
                // properties.
                val attributionProperties = conversionResult.conversionData?.let {
                    AcquisitionProperties(
                        attributionStatus = runCatching { it["af_status"] as? String }.getOrNull(),
                        campaign = runCatching { it["campaign"] as? String }.getOrNull(),
                        mediaSource = runCatching { it["media_source"] as? String }.getOrNull(),
                        paywallID = runCatching { it["pw_id"] as? String }.getOrNull(),
                        adset = runCatching { it["adset"] as? String }.getOrNull(),
                        ad = runCatching { it["af_ad"] as? String }.getOrNull(),
                        afSub1 = runCatching { it["af_sub1"] as? String }.getOrNull(),
                        afSub2 = runCatching { it["af_sub2"] as? String }.getOrNull(),
                        afSub3 = runCatching { it["af_sub3"] as? String }.getOrNull(),
                        afSub4 = runCatching { it["af_sub4"] as? String }.getOrNull(),
                        afSub5 = runCatching { it["af_sub5"] as? String }.getOrNull()
                    )
                } ?: AcquisitionProperties()

                // The status is compared ignoring case, so "non-organic" or "Non-Organic" gives
                // CAMPAIGN, while "Organic" or a null status gives ORGANIC.
                AcquisitionResult(
                    acquisitionType = if (attributionProperties.attributionStatus.equals("Non-organic", true)) {
                        AcquisitionType.CAMPAIGN
                    } else {
                        AcquisitionType.ORGANIC
                    },
                    properties = attributionProperties
                )
            }
            else -> AcquisitionResult(
                acquisitionType = AcquisitionType.ORGANIC,
                properties = AcquisitionProperties(
                    attributionStatus = "organic"
                )
            )
        }
    }
}
