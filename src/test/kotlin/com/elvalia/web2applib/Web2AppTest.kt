/*
 * Follows one launch's web-to-app traffic. The first open is held until a web campaign conversion
 * arrives. Then the af-sub request and the events first_open and proView go out in that order,
 * each once, although two requests are made to fail along the way.
 */
package com.elvalia.web2applib

import ai.echo.core.data.analytics.Analytics
import ai.echo.testing.StandIn
import ai.echo.testing.await
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.elvalia.acquisitionlib.Acquisition
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import net.elvalia.analyticslib.eventbox.EventBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Web-to-app events of a user who came from a web campaign. */
@RunWith(RobolectricTestRunner::class)
class Web2AppTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @Test
    fun eventsWaitForTheCampaignThenGoOutOnceEachThroughFailures() = runBlocking<Unit> {
        val server = StandIn.server
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The first open has passed EventBox; web-to-app holds it until the campaign is sent.
        await("myFirstOpen", 15_000) { FirebaseAnalytics.getInstance(app).loggedEvents().any { it.name == "myFirstOpen" }.takeIf { it } }
        // Nothing may be sent before the conversion, although myFirstOpen is already logged.
        assertTrue(server.web2AppEvents.isEmpty())

        server.failNextWeb2AppRequests(1)
        // af_sub1 is null and af_sub2 is set; the af-sub body must carry "sub-2".
        Acquisition.instance!!.components.appsFlyerAcquisitionDataSource.listener.onConversionDataSuccess(
            mutableMapOf("af_status" to "Non-organic", "campaign" to "w1", "media_source" to "web_funnel", "af_sub1" to null, "af_sub2" to "sub-2"),
        )
        await("first event sent", 15_000) { server.web2AppEvents.any { it.path == "event" }.takeIf { it } }
        server.failNextWeb2AppRequests(1)
        Analytics().track("proView", "source" to "home")
        // Exactly three are accepted in the end, so failed attempts are not recorded and each was
        // sent again.
        await("three requests", 15_000) { (server.web2AppEvents.size >= 3).takeIf { it } }
        // Sent events leave the queue: nothing goes out twice.
        Thread.sleep(500)

        val userId = EventBox.getStateFlow().first()
        val afSub = server.web2AppEvents.first()
        assertEquals("af-sub", afSub.path)
        // The body values are compared as plain strings, and userId must match EventBox's.
        assertEquals(mapOf("platform" to "ANDROID", "packageName" to "ai.echo", "userId" to userId, "afSub" to "sub-2"), afSub.body.mapValues { it.value.jsonPrimitive.content })
        val events = server.web2AppEvents.drop(1)
        // myFirstOpen goes out under the name first_open, before proView, and both carry the media
        // source web_funnel.
        assertEquals(
            listOf("first_open", "proView").map { listOf("event", it, userId, "web_funnel") },
            events.map { event -> listOf(event.path) + listOf("eventName", "userId", "mediaSource").map { event.body[it]!!.jsonPrimitive.content } },
        )
        // The API key is required of the events; the af-sub request is not checked.
        assertTrue(events.all { it.apiKey != null })
    }
}
