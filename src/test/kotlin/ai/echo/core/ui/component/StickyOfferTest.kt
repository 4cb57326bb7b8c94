/*
 * Checks the sticky special-offer layer that MainActivity draws over its destinations. With no
 * purchases and onboarding done, the test starts the offer controller and waits for the countdown
 * to appear. It then shows that the layer's button does nothing while the splash is up but opens
 * the offer once the splash has logged its app check result. Finally a recorded and restored
 * purchase turns the user into a subscriber, and the countdown goes away. The test clock has to be
 * advanced by hand to get past the splash.
 */
package ai.echo.core.ui.component

import ai.core.payment.PaymentRepositoryImpl
import ai.echo.MainActivity
import ai.echo.core.data.specialoffer.SpecialOfferController
import ai.echo.testing.StandIn
import ai.echo.testing.appGraph
import ai.echo.testing.await
import ai.echo.core.data.preferences.PreferencesRepositoryImpl
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.android.billingclient.api.StandInBillingStore
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sticky special-offer layer over the app's destinations, as MainActivity shows it. */
@RunWith(RobolectricTestRunner::class)
class StickyOfferTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()


    /**
     * Matches the countdown text either as exactly "2m" or as any text containing "1m", so the
     * check holds on either side of the minute tick.
     */
    private val countdown = hasText("2m") or hasText("1m", substring = true)

    /** The layer's button, drawn over (after) the screen's own. */
    private val button get() = rule.onAllNodes(hasClickAction()).onLast()

    @Test
    fun theLayerCountsTheOfferDownAndGoesForSubscribers() {
        // An empty billing store means no subscription, which is what lets the layer show.
        StandInBillingStore.clearForTest()
        // Onboarding is done, so the splash goes on to home and stays there.
        runBlocking { (appGraph.preferencesRepository.get() as PreferencesRepositoryImpl).setOnboardingCompleted() }
        // Starting the offer controller is what makes the countdown appear.
        runBlocking { (appGraph.specialOfferRepository.get() as SpecialOfferController).start() }
        rule.waitUntil(10_000) { rule.onAllNodes(countdown).fetchSemanticsNodes().isNotEmpty() }
        // The app starts on the start route (the splash), where the layer's input is consumed: its
        // button opens nothing there.
        button.performClick()
        // waitUntil throws when it times out, so a failure here means the offer's price text did
        // not show within 3 s.
        val opened = runCatching { rule.waitUntil(3_000) { rule.onAllNodesWithText("$49.99").fetchSemanticsNodes().isNotEmpty() } }
        assertTrue(opened.isFailure)
        // Once the splash has gone on to home, the button opens the special offer.
        await("the splash's end") {
            rule.mainClock.advanceTimeBy(500)
            FirebaseAnalytics.getInstance(rule.activity).loggedEvents().lastOrNull { it.name == "appCheckResult" }
        }
        button.performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("$49.99").fetchSemanticsNodes().isNotEmpty() }

        // A recorded purchase followed by restore makes the app see a subscriber, and the layer
        // must then take its countdown away.
        StandInBillingStore.recordPurchaseForTest("y99wot")
        runBlocking { (appGraph.paymentService.get() as PaymentRepositoryImpl).restore() }
        rule.waitUntil(10_000) { rule.onAllNodes(countdown).fetchSemanticsNodes().isEmpty() }
    }
}
