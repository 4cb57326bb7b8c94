/*
 * Checks that MainActivity shows a force-update dialog when the StandIn server, set up once for
 * the class, reports a minimum app version of 1. It also checks that the dialog's button starts a
 * view intent for the app's store details page, built from the app's own package name.
 */
package ai.echo.feature.forceupdate

import ai.echo.MainActivity
import ai.echo.testing.StandIn
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The force-update dialog over MainActivity when the stand-in's app check requires a newer version. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start().minimumAppVersion = 1 }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun theDialogShowsOverTheAppAndItsButtonOpensTheStorePage() {
        // Waits up to ten seconds for the dialog text, since the dialog appears only after the
        // server's check comes back.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Force update dialog text").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Force update dialog button").performClick()
        // Robolectric records the activities the app starts instead of launching them; this takes
        // the next recorded intent.
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store address must end with the running app's package name.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=${rule.activity.packageName}"), intent.data)
    }
}
