/*
 * Feeds conversion maps into the AppsFlyer data source's listener, as the SDK callback would, and
 * checks the result. The first test waits for a resolved campaign, its paywall and its Firebase
 * user properties. The second reads the type back right after each callback.
 */
package com.elvalia.acquisitionlib

import ai.echo.init.TelemetryInitializer
import ai.echo.testing.StandIn
import ai.echo.testing.await
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionProperties
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Acquisition as the app starts it, fed AppsFlyer conversion data. Each test is one app launch. */
@RunWith(RobolectricTestRunner::class)
class AcquisitionTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    /**
     * A getter, so each use reads the current launch's instance; the !! fails the test if startup
     * made none.
     */
    private val appsFlyer get() = Acquisition.instance!!.components.appsFlyerAcquisitionDataSource

    @Test
    fun campaignConversionIsKeptAndItsPaywallCached() = runBlocking<Unit> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        appsFlyer.listener.onConversionDataSuccess(
            mutableMapOf(
                "af_status" to "Non-organic", "campaign" to "spring", "media_source" to "tiktok_int", "pw_id" to "pw-spring",
                "adset" to "set1", "af_ad" to "ad1", "af_sub3" to "s3",
            ),
        )

        // takeIf gives null until the type is resolved, so an early unresolved value is waited
        // past.
        val data = await("resolved acquisition", 30_000) { Acquisition.acquisitionFlow().first().takeIf { it.acquisitionType.isResolved } }
        assertEquals(AcquisitionType.CAMPAIGN, data.acquisitionType)
        assertEquals(AcquisitionProperties("Non-organic", "spring", "tiktok_int", "pw-spring", "set1", "ad1", afSub3 = "s3"), data.acquisitionProperties)
        val paywall = await("paywall", 30_000) { Acquisition.paywallDataFlow().first() }
        assertEquals("pw-spring", paywall.paywallID)
        // Compared as sets because the paywall decides the order; the ranks are checked on the
        // next line.
        assertEquals(TelemetryInitializer.productIds.toSet(), paywall.products!!.map { it.productID }.toSet())
        assertEquals(listOf(1, 2, 3), paywall.products!!.map { it.priority })
        // The attribution goes to the analytics tools as user properties.
        val expected = mapOf(
            "attr_status" to "Non-organic", "attr_campaign" to "spring", "attr_media_source" to "tiktok_int",
            "attr_adset" to "set1", "attr_ad" to "ad1",
        )
        // containsAll allows further user properties; pw_id and af_sub3 are not required among
        // them.
        await<Map<String, String>>("attribution user properties", 30_000) { FirebaseAnalytics.getInstance(app).userProperties().takeIf { it.entries.containsAll(expected.entries) } }
    }

    @Test
    fun onlyANonOrganicStatusMakesACampaign() = runBlocking<Unit> {
        // Replaces the stored conversion and reads its type back directly, not through the flow.
        suspend fun typeFor(conversion: MutableMap<String, Any?>?): AcquisitionType {
            appsFlyer.listener.onConversionDataSuccess(conversion)
            return appsFlyer.loadAppsFlyerConversionInternally().acquisitionType
        }
        // Lower-case "non-organic" still makes a campaign, and "Organic" with a campaign does not:
        // only the status decides, regardless of case.
        assertEquals(AcquisitionType.CAMPAIGN, typeFor(mutableMapOf("af_status" to "non-organic")))
        assertEquals(AcquisitionType.ORGANIC, typeFor(mutableMapOf("af_status" to "Organic", "campaign" to "spring")))
        assertEquals(AcquisitionType.ORGANIC, typeFor(null))

        // A failed conversion resolves to ORGANIC with a lower-case "organic" status.
        appsFlyer.listener.onConversionDataFail("no network")
        val failed = appsFlyer.loadAppsFlyerConversionInternally()
        assertEquals(AcquisitionType.ORGANIC to "organic", failed.acquisitionType to failed.properties.attributionStatus)
    }
}
