/*
 * Drives the paywall through the app's real navigation host: each test opens a paywall id through
 * PaywallNavigator, waits for text on the screen the router picked, and checks logged analytics
 * events, started intents and the return to the start route. Billing state is cleared before each
 * test and reviewer mode reset after it, so neither purchases nor mode leak between tests.
 */
package app.helpers

import ai.echo.MainActivity
import ai.echo.app.navigation.PaywallNavigator
import ai.echo.testing.StandIn
import ai.echo.testing.awaitEvent
import ai.echo.testing.showAppNavigation
import android.content.Intent
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import com.android.billingclient.api.StandInBillingStore
import com.elvalia.appchecklib.AppCheck
import navigation.StartRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The paywall destination as the app opens it: PaywallNavigator, the router, the screens. */
@RunWith(RobolectricTestRunner::class)
class PaywallRouterTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private lateinit var nav: NavHostController

    @Before fun start() {
        StandInBillingStore.clearForTest()
        // Showing the navigation host in @Before gives every test the NavController that open,
        // back and closed act on.
        nav = rule.showAppNavigation()
    }

    @After fun noReviewer() { AppCheck.reviewerState.value = false }

    /**
     * runOnIdle calls the navigator on the UI thread once composition has settled; only the
     * paywall id varies between calls.
     */
    private fun open(paywallId: String) = rule.runOnIdle { PaywallNavigator(nav)(paywallId, "discover", null) }

    private fun shows(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The paywall counts as closed once the current destination is StartRoute again, the host's
     * start destination.
     */
    private fun closed() = rule.waitUntil(10_000) { nav.currentDestination?.hasRoute(StartRoute::class) == true }

    private fun back() = rule.runOnIdle { nav.popBackStack() }

    private fun started() = shadowOf(rule.activity).nextStartedActivity

    @Test
    fun theRouterPicksTheScreenByIdAndReviewersGetTheReviewerPaywall() {
        open("ogPromptImage")
        shows("Image generator paywall title")
        // Popping between ids sends each open from the start route, so every screen is reached the
        // same way.
        back()
        open("ogMessageLimit")
        shows("Limit paywall title")
        back()
        open("ogVision")
        shows("Attachment paywall title")
        back()
        // The special offer: the yearly plan at its price, the regular price doubled beside it, and
        // the two-minute countdown that loading it starts (minutes, then seconds).
        open("specialOffer")
        shows("$49.99")
        shows("$99.98")
        shows("01")
        back()
        // With reviewer mode on, the id that gave the limit screen before now gives the generic
        // one.
        AppCheck.reviewerState.value = true
        open("ogMessageLimit")
        shows("Generic paywall title")
    }

    @Test
    fun thePlansShowTheSwitchChoosesAndBuyingNeedsThePurchase() {
        open("ogHorror")
        shows("$12.99 / week")
        shows("$99.99 / year")
        shows("Paywall purchase button free trial")
        // Turning the trial off chooses the yearly plan, whose purchase starts at once.
        rule.onNode(isToggleable()).performClick()
        awaitEvent(rule.activity, "proContinue") { it?.getString("productId") == "y99wot" }
        shows("Paywall purchase button continue")
        // Nothing paid: the store buys nothing and the paywall stays.
        rule.onNodeWithText("Paywall purchase button continue").performClick()
        awaitEvent(rule.activity, "proContinue") { it?.getString("productId") == "y99wot" }
        shows("Paywall purchase button continue")

        // Once the store holds a purchase of y99wot, the same button ends with proSuccess and the
        // paywall pops back to the start route.
        StandInBillingStore.recordPurchaseForTest("y99wot")
        rule.onNodeWithText("Paywall purchase button continue").performClick()
        awaitEvent(rule.activity, "proSuccess") { it?.getString("productId") == "y99wot" }
        closed()
    }

    @Test
    fun restoreLinksSupportAndClose() {
        open("ogHorror")
        shows("$12.99 / week")
        rule.onNodeWithText("Paywall restore button").performClick()
        // With nothing recorded in the store, restore finds no purchase and shows the not-restored
        // dialog.
        awaitEvent(rule.activity, "proRestore")
        shows("Not restored dialog title")
        rule.onNodeWithText("Not restored dialog contact button").performClick()
        val mail = started()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("support@vendor.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        rule.onNodeWithText("Paywall terms button").performClick()
        awaitEvent(rule.activity, "proTerm")
        assertEquals("https://company.example/app_eula.html", started().dataString)
        rule.onNodeWithText("Paywall privacy button").performClick()
        awaitEvent(rule.activity, "proPrivacy")
        assertEquals("https://company.example/app_privacy_policy.html", started().dataString)

        // System back goes through the activity's dispatcher, as a device back press does, and the
        // paywall logs proClose on leaving.
        rule.runOnIdle { rule.activity.onBackPressedDispatcher.onBackPressed() }
        awaitEvent(rule.activity, "proClose")
        closed()
    }
}
