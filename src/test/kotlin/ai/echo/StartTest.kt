/*
 * Launches MainActivity under Robolectric against the server that StandIn starts, and checks that
 * start-up runs on the app's single dependency graph. The activity's component must hand back the
 * very AppComponent the application generated. Telemetry and remote-config events are awaited, and
 * then the rate-limit store must reach the server's allowance, which proves the chat processor
 * fetched it. Last, the semantics tree is printed and the root is asserted to exist.
 */
package ai.echo

import ai.echo.testing.StandIn
import ai.echo.testing.awaitEvent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.datastore.core.DataStore
import app.chat.model.RateLimits
import app.di.AppComponent
import app.di.FeatureFlags
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: the app's own graph, its initializers and processors, and MainActivity's first screen.
 * Also the README's "show the first screen" command: it prints the screen's semantics tree.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        /**
         * The allowance is set to 7 before any activity starts, so the store can only reach 7 with
         * a value fetched from this server.
         */
        @JvmStatic @BeforeClass fun server() { StandIn.start().dailyMessageAllowance = 7 }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun appStartsOnItsGraphAndShowsTheNavigationHost() {
        val activity = rule.activity
        val app = activity.application as EchoApplication
        val appComponent = app.generatedComponent() as AppComponent
        // assertSame checks identity, not equality, so the activity-level component must wrap the
        // same graph instance rather than a second copy.
        assertSame(appComponent, (activity.generatedComponent() as FeatureFlags).coreComponent)
        // The telemetry initializer opened the first session; the remote config and chat
        // processors fetched from the server.
        awaitEvent(app, "myFirstOpen")
        awaitEvent(app, "configFetch") { it?.getString("fetchResult") == "ok" }
        @Suppress("UNCHECKED_CAST")
        val rateLimits = appComponent.userPreferences.get() as DataStore<RateLimits>
        // first suspends until a matching value is emitted, so an earlier default value does not
        // fail the test; withTimeout throws if 7 never arrives within 10 seconds.
        runBlocking { withTimeout(10_000) { rateLimits.data.first { it.dailyMessagesRemaining == 7 } } }
        // The navigation host's start destination is the splash screen (a Lottie animation).
        println(rule.onRoot(useUnmergedTree = true).printToString())
        rule.onRoot().assertExists()
    }
}
