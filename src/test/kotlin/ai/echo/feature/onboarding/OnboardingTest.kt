/*
 * Tests onboarding two ways: through MainActivity's navigation with StandIn's config, and by
 * composing OnboardingScreen alone from a hand-built OnboardingUiState. Every assertion on
 * behaviour reads Firebase Analytics' logged events: page turns log onbView with a page number,
 * and paywalls log proView and proClose with a paywallId, which tells which paywall showed.
 * Because that log outlives each test's app, mark stores its length before each test and events
 * reads only the entries after it.
 */
package ai.echo.feature.onboarding

import ai.echo.MainActivity
import ai.echo.core.data.preferences.PreferencesRepositoryImpl
import ai.echo.testing.StandIn
import ai.echo.testing.appGraph
import ai.echo.testing.showAppNavigation
import ai.echo.testing.showWithAppLocals
import ai.echo.core.data.model.OnboardingPaywallType
import ai.echo.core.data.model.OnboardingType
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import ai.core.payment.PaymentRepositoryImpl
import com.android.billingclient.api.StandInBillingStore
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.HomeRoute
import navigation.OnboardingRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Onboarding from MainActivity's navigation, with the stand-in server's remote config and app check. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()


    private fun logged() = FirebaseAnalytics.getInstance(rule.activity).loggedEvents()

    /** The events of this test: the log outlives the test's app. */
    private var before = 0
    @Before fun mark() { before = logged().size }

    /**
     * Skips the entries logged before this test, keeps those named name and drops any without
     * params.
     */
    private fun events(name: String) = logged().drop(before).filter { it.name == name }.mapNotNull { it.params }

    private fun open(): NavHostController {
        val nc = rule.showAppNavigation()
        // Home is pushed under onboarding so that leaving onboarding has a HomeRoute to land on.
        rule.runOnIdle { nc.navigate(HomeRoute); nc.navigate(OnboardingRoute) }
        return nc
    }

    private fun pages() = events("onbView").map { it.getInt("page") }

    /**
     * Waits up to 10 s for any node with this text, without moving the looper clock as until does.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun back() = rule.runOnIdle { rule.activity.onBackPressedDispatcher.onBackPressed() }

    /** Waits for [done], letting the looper's clock (the frames) run on. */
    private fun until(done: () -> Boolean) =
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * Shows the screen alone inside the app's composition locals, with onComplete as its
     * completion callback.
     */
    private fun show(state: OnboardingUiState, onComplete: () -> Unit = {}) =
        rule.showWithAppLocals { OnboardingScreen(state, onComplete) }

    /**
     * Arguments go to OnboardingUiState by position: a leading false, content, paywall, priceless,
     * the type, paywall type GROUP_1, then reviewer.
     */
    private fun state(type: OnboardingType, content: Boolean, paywall: Boolean, priceless: Boolean, reviewer: Boolean = false) =
        OnboardingUiState(false, content, paywall, priceless, type, OnboardingPaywallType.GROUP_1, reviewer)

    /**
     * Waits until a proView is logged, then needs exactly one and returns its paywallId; a second
     * proView fails single().
     */
    private fun shownPaywall() = until { events("proView").isNotEmpty() }.let { events("proView").single().getString("paywallId") }

    @Test
    fun pagesTurnToThePaywallWhoseCloseCompletesOnboardingForGood() {
        val nc = open()
        waitForText("Get started")
        // Three taps log pages 1, 2 and 3 in that order, and the third leads to the paywall.
        repeat(3) { rule.onNodeWithText("Get started").performClick(); rule.waitForIdle() }
        assertEquals(listOf(1, 2, 3), pages())
        assertEquals("ogInvisiblePriceHorror", shownPaywall())
        // Back on the paywall closes it, logs proClose with the same id and lands on home.
        back()
        until { nc.currentDestination?.hasRoute(HomeRoute::class) == true }
        assertEquals("ogInvisiblePriceHorror", events("proClose").single().getString("paywallId"))
        val preferences = appGraph.preferencesRepository.get() as PreferencesRepositoryImpl
        // Closing the paywall alone must store onboardingCompleted as true.
        assertEquals(true, runBlocking { preferences.data.first().onboardingCompleted })
        // Completed, the route goes straight back.
        rule.runOnIdle { nc.navigate(OnboardingRoute) }
        until { nc.currentDestination?.hasRoute(HomeRoute::class) == true }
    }

    @Test
    fun proUsersGetNoPaywallAndFinishOnTheLastPage() {
        // With a restored purchase the last page goes straight home and no proView is logged at
        // all.
        StandInBillingStore.recordPurchaseForTest("y99wot")
        runBlocking { (appGraph.paymentService.get() as PaymentRepositoryImpl).restore() }
        val nc = open()
        waitForText("Get started")
        repeat(3) { rule.onNodeWithText("Get started").performClick(); rule.waitForIdle() }
        until { nc.currentDestination?.hasRoute(HomeRoute::class) == true }
        assertTrue(events("proView").isEmpty())
        StandInBillingStore.clearForTest()
    }

    @Test
    fun groupTwoHasItsOwnPagesAndOnlyItTakesThePaywallTypeFromTheState() {
        // GROUP_2 shows its own title, and after its three pages the paywall id follows from the
        // state's paywall type.
        show(state(OnboardingType.GROUP_2, content = true, paywall = true, priceless = true))
        waitForText("Onboarding group 2 title")
        repeat(3) { rule.onNodeWithText("Get started").performClick(); rule.waitForIdle() }
        assertEquals("ogInvisiblePriceGeneric", shownPaywall())
    }

    @Test
    fun reviewersGetTheReviewerPaywallAndWithNothingToShowOnboardingCompletes() {
        // A reviewer with no content gets the reviewer paywall at once and no page to turn; a
        // second state with no content and no paywall must call onComplete without any tap.
        show(state(OnboardingType.DROP, content = false, paywall = true, priceless = true, reviewer = true))
        assertEquals("ogReviewer", shownPaywall())
        assertTrue(rule.onAllNodesWithText("Get started").fetchSemanticsNodes().isEmpty())
        var completed = false
        show(state(OnboardingType.DROP, content = false, paywall = false, priceless = true)) { completed = true }
        until { completed }
    }
}
