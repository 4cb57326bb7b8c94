/*
 * Tests the telemetry libraries the app starts at launch, against StandIn set up in server(). Each
 * test awaits the effect it checks, because the libraries work off the test's thread. It looks for
 * events and user properties in Firebase's logged events, in an Amplitude plugin added by
 * recordAmplitude and in AppsFlyer log lines. Other tests read remote config values, app check
 * data, push tokens on the server and the token state the app writes under filesDir.
 */
package ai.echo.init

import ai.echo.app.ApplicationEntryPoint
import ai.echo.core.data.analytics.Analytics
import ai.echo.core.data.analytics.Conversation
import ai.echo.core.data.analytics.Message
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.data.user.UserFlowAdapter
import ai.echo.core.data.user.UserFlowHolder
import ai.echo.testing.StandIn
import ai.echo.testing.await
import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import com.appsflyer.AppsFlyerLib
import com.elvalia.acquisitionlib.Acquisition
import com.elvalia.appchecklib.AppCheck
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.remoteconfiglib.RemoteConfig
import com.elvalia.web2applib.Web2AppHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.EntryPoints
import java.io.File
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import n0.LyrebirdErrorReporter
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The telemetry libraries as the app starts them, against a server with a remote config, a minimum
 * app version above the app's (0) and the app's version in review. Each test is one app launch.
 */
@RunWith(RobolectricTestRunner::class)
class TelemetryInitializerTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StandIn.start().apply {
                // specialOffer "3" is later read as the long 3 and textDuration "0.05" as 50; a
                // minimum version of 1 above the app's 0 turns on forceUpdate, and 0 in
                // reviewVersions makes the user a reviewer.
                remoteConfig += mapOf("configName" to "spring", "groupName" to "b", "freeEntry" to "true", "specialOffer" to "3", "textDuration" to "0.05")
                minimumAppVersion = 1
                reviewVersions += 0
            }
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The Hilt entry point is cast to AppComponent to reach the repository, analytics and remote
     * config factories.
     */
    private val component = EntryPoints.get(app, ApplicationEntryPoint::class.java) as AppComponent
    private val firebase = FirebaseAnalytics.getInstance(app)

    @Test
    fun startSetsUpEveryLibraryWithTheAppsConfiguration() = runBlocking<Unit> {
        // Each check reads state a library holds after startup; PayBox's pending product ids must
        // equal TelemetryInitializer.productIds in order.
        assertTrue(LyrebirdErrorReporter.errorReporterListener === LogWarningFunctionAdapter)
        assertEquals(7.24, RemoteConfig.getInstance().defaults.values["ltv_in_usd"])
        assertTrue(EventBox.getStateFlow().first().isNotEmpty())
        assertNotNull(Acquisition.acquisitionFlow().first())
        assertTrue(AppCheck.initialized.value)
        assertEquals(TelemetryInitializer.productIds, PayBoxInstance.instance!!.pendingItems.map { it.productId })
        assertNotNull(Web2AppHolder.instance)
    }

    @Test
    fun chatEventReachesEveryReporterWithRoomFieldsAndUserProperties() = runBlocking<Unit> {
        // Attached before anything is tracked, since the recorder sees only later events.
        val amplitudeEvents = recordAmplitude()
        AppsFlyerLib.getInstance().setDebugLog(true)
        val repository = component.createRepository()
        val conversationId = repository.createConversation("writer")
        // Opening the conversation from "discover" and sending one message lead to msgAnswer with
        // the room fields; proView and the user property go through Analytics directly.
        component.createAnalytics().notifyConversationOpened(conversationId, "discover")
        repository.sendMessage(conversationId, "hello there", null)
        Analytics().track("proView", "source" to "chat")
        Analytics().setUserProperties("plan" to "trial")

        val answer = await("msgAnswer in Firebase") { firebase.events("msgAnswer").firstOrNull { it.getString("cvChatbotId") == "writer" } }
        val session = EventBox.getEvents().first()
        // cvRank is left out; every other key must match, so an extra or missing parameter fails,
        // and the session fields must equal the first EventBox event's count and id.
        assertEquals(
            mapOf(
                "cvChatbotId" to "writer", "cvOpenCount" to 1, "cvFrom" to "discover", "sectionId" to "assistants",
                "cvPro" to "false", "favorite" to "false", "model" to "gpt-3.5", "messageRank" to 1, "responseCode" to 200,
                "finishReason" to "stop", "mySessionCnt" to session.sessionCount, "mySessionId" to session.sessionID,
            ),
            answer.keySet().filter { it != "cvRank" }.associateWith { answer.get(it) },
        )
        val amplitudeAnswer = await("msgAnswer in Amplitude") { amplitudeEvents.lastOrNull { it.eventType == "msgAnswer" } }
        assertEquals("writer", amplitudeAnswer.eventProperties!!["cvChatbotId"])
        assertEquals(1, amplitudeAnswer.eventProperties!!["messageRank"])
        // With debug logging on, AppsFlyer writes a log line per tracked event, which is where
        // proView is looked for.
        await("proView in AppsFlyer") {
            ShadowLog.getLogs().firstOrNull { it.tag.startsWith("AppsFlyer") && it.msg.endsWith("sendTrackingWithEvent: proView") }
        }

        // This first value is used as the user id, which must also be Firebase's user id, the
        // mUserId property and the last Amplitude event's user id.
        val userId = EventBox.getStateFlow().first()
        await("user properties in Firebase") { firebase.userProperties().takeIf { it["plan"] == "trial" && it["mUserId"] == userId } }
        assertEquals(userId, firebase.userId)
        await("user properties in Amplitude") {
            // Amplitude carries user properties inside a "$set" map.
            amplitudeEvents.lastOrNull { (it.userProperties?.get("\$set") as? Map<*, *>)?.get("plan") == "trial" }
        }
        assertEquals(userId, amplitudeEvents.last().userId)
    }

    @Test
    fun userPropertiesSetAtOnceAreAllKept() = runBlocking<Unit> {
        val userData = EventBox.eventSender!!.userDataSource
        val keys = (1..20).map { "prop$it" }
        // Twenty single-key updates run at once on the IO dispatcher; all twenty keys must
        // survive, so no write may drop another.
        keys.map { async(Dispatchers.IO) { userData.setUserProperties(mapOf(it to "set")) } }.awaitAll()
        assertTrue(userData.getUserDetailsDataProviderFlow().first()!!.keys.containsAll(keys))
    }

    @Test
    fun interceptorLeavesChatbotFieldsOutOfGenericConversations() = runBlocking<Unit> {
        val amplitudeEvents = recordAmplitude()
        val conversationId = component.createRepository().createConversation(null)
        // The keys are the simple class names, "Conversation" and "Message".
        val payloads = listOf(Conversation(conversationId), Message(conversationId)).associateBy { it::class.simpleName!! }
        Analytics().track("speechStart", "speechType" to "voice", payloads = payloads)

        val event = await("speechStart") { firebase.events("speechStart").lastOrNull() }
        // A conversation made with a null chatbot is reported as "generic" and gets none of the
        // chatbot fields.
        assertEquals("generic", event.getString("cvChatbotId"))
        // Only the greeting is in the conversation: no user message yet.
        assertEquals(0, event.get("messageRank"))
        assertFalse(event.containsKey("sectionId") || event.containsKey("cvPro") || event.containsKey("favorite"))
        // Never opened, so its open count, source and rank are null; the event still reaches Amplitude.
        val amplitudeEvent = await("speechStart in Amplitude") { amplitudeEvents.lastOrNull { it.eventType == "speechStart" } }
        assertEquals("generic", amplitudeEvent.eventProperties!!["cvChatbotId"])
    }

    @Test
    fun remoteConfigIsFetchedActivatedAndLogged() = runBlocking<Unit> {
        val remoteConfig = component.remoteConfig.get() as RemoteConfigRepositoryImpl
        // Waits up to 15 s for the repository to report it is initialized before any value is
        // read.
        withTimeout(15_000) { remoteConfig.initializedFlow.first { it } }

        val fetch = await("configFetch") { firebase.events("configFetch").lastOrNull() }
        assertEquals(listOf("ok", "spring", "b"), listOf("fetchResult", "configName", "groupName").map { fetch.getString(it) })
        assertEquals("spring", RemoteConfig.getString("configName"))
        assertTrue(RemoteConfig.get<Boolean>("freeEntry"))
        assertEquals(3L, RemoteConfig.getLong("specialOffer"))
        // "0.05" becomes 50: 0.05 times 1000.
        assertEquals(50L, remoteConfig.textDuration)
        // Keys the server leaves out keep the app's defaults.
        assertEquals(7.24, RemoteConfig.getDouble("ltv_in_usd"), 0.0)
        assertTrue(RemoteConfig.get<Boolean>("isPricelessPaywall"))
    }

    @Test
    fun appConfigIsFetchedStoredAndExposed() = runBlocking<Unit> {
        val data = await("app config") { AppCheck.appCheckDataFlow().first().takeIf { it.forceUpdate != null } }
        // versionCode 0 and forceUpdate true follow from the minimum version of 1; isUserReviewer
        // follows from 0 in reviewVersions.
        assertEquals(listOf("US", "Americas", true, true, 0), listOf(data.country, data.region, data.isUserReviewer, data.forceUpdate, data.versionCode))
        // The reviewer state and the force-update flag the screens read.
        assertTrue(UserFlowHolder().flow.first())
        assertTrue(UserFlowAdapter(AppCheck.repository, 1).first())
        assertTrue(AppCheck.reviewerState.value)
    }

    @Test
    fun pushTokenIsSentAndMarkedSent() = runBlocking<Unit> {
        val userId = EventBox.getStateFlow().first()
        // The token from Firebase Messaging must reach the server under the current user id with
        // application id "ai.echo".
        val token = awaitTask(FirebaseMessaging.getInstance().getToken())

        val sent = await("push token on the server") { StandIn.server.pushTokens.firstOrNull { it.userId == userId } }
        assertEquals(token to "ai.echo", sent.token to sent.applicationId)
        // The stored state must equal this exact JSON, field order included.
        await<String>("sent state") { pushTokenState()?.takeIf { it == """{"userId":"$userId","pushToken":"$token","isSentToBackend":true}""" } }
    }

    @Test
    fun newUserIdIsStoredAndGetsItsOwnPushToken() = runBlocking<Unit> {
        // A new user id must reach the stored state and Firebase, bring a push token sent for that
        // user and its own sent state.
        EventBox.setUserId("tester-2")

        await("stored user id") { EventBox.getStateFlow().first().takeIf { it == "tester-2" } }
        await("user id in Firebase") { firebase.userId?.takeIf { it == "tester-2" } }
        await("push token for the new user") { StandIn.server.pushTokens.firstOrNull { it.userId == "tester-2" } }
        await<String>("sent state of the new user") { pushTokenState()?.takeIf { "\"userId\":\"tester-2\"" in it && "\"isSentToBackend\":true" in it } }
    }

    /**
     * Raw text of the DataStore file, or null before it is first written.
     */
    private fun pushTokenState(): String? =
        File(app.filesDir, "datastore/push_token_sent_data.json").takeIf { it.exists() }?.readText()

    private fun FirebaseAnalytics.events(name: String): List<Bundle> = loggedEvents().filter { it.name == name }.mapNotNull { it.params }

    /** Every event the app's Amplitude client processes from now on. */
    private fun recordAmplitude(): List<BaseEvent> {
        // toolsProvider is a private field of EventSenderImpl, read by reflection to reach the
        // Amplitude client.
        val tools = EventSenderImpl::class.java.getDeclaredField("toolsProvider")
            .apply { isAccessible = true }.get(EventBox.eventSender) as ToolsInstanceProvider
        val events = Collections.synchronizedList(mutableListOf<BaseEvent>())
        // An Enrichment plugin sees each event before it is sent; it returns the event unchanged
        // and only records it, into a synchronized list because it may be called off the test's
        // thread.
        tools.amplitude!!.amplitude.value.add(object : Plugin {
            override val type = Plugin.Type.Enrichment
            override lateinit var amplitude: com.amplitude.core.Amplitude
            override fun execute(event: BaseEvent): BaseEvent = event.also { events += it }
        })
        return events
    }

    /**
     * Polls until the task completes, then returns its result; getting the result of a failed task
     * throws.
     */
    private suspend fun <T : Any> awaitTask(task: com.google.android.gms.tasks.Task<T>): T =
        await("task") { task.takeIf { it.isComplete }?.result }
}
