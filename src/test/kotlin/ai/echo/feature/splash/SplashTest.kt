/*
 * Tests the splash that MainActivity starts with by moving the compose test clock by hand and
 * reading the outcome from the last appCheckResult event in Firebase Analytics' logged events.
 */
package ai.echo.feature.splash

import ai.echo.MainActivity
import ai.echo.testing.StandIn
import ai.echo.testing.await
import android.os.Bundle
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash screen at MainActivity's start, against the local stand-in server's app check. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Params of the latest appCheckResult event, or null before one is logged.
     */
    private fun appCheckResult(): Bundle? =
        FirebaseAnalytics.getInstance(rule.activity).loggedEvents().lastOrNull { it.name == "appCheckResult" }?.params

    /** Lets the composition's clock, which the splash's delays wait on, run on by [ms]. */
    private fun pass(ms: Long) = rule.mainClock.advanceTimeBy(ms)

    @Test
    fun theSplashStaysTwoSecondsThenWaitsForTheAppCheckAndLogsItsResult() {
        // At 1.9 s nothing may be logged yet; each await attempt then moves 500 ms, so the
        // earliest pass is at 2.4 s. The flags arrive as strings.
        pass(1_900)
        assertNull(appCheckResult())
        val result = await("the splash's end") { pass(500); appCheckResult() }
        assertEquals("true", result.getString("isSuccess"))
        assertEquals("false", result.getString("isReviewer"))
        // No update is required, so no force-update dialog shows.
        assertTrue(rule.onAllNodesWithText("Force update dialog text").fetchSemanticsNodes().isEmpty())
    }
}
