/*
 * Navigation and screen-state helpers for Compose tests: until advances the main looper's clock
 * 100 ms per poll so delays and animations progress, and at and chatOncePaid build on it to wait
 * for a route.
 */
package ai.echo.testing

import ai.core.payment.PaymentRepositoryImpl
import android.os.Looper
import androidx.navigation.toRoute
import chat.navigation.ChatDestination
import com.android.billingclient.api.StandInBillingStore
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import java.time.Duration
import kotlin.reflect.KClass
import org.robolectric.Shadows.shadowOf

/** Waits for [done], letting the looper's clock (the frames) run on. */
fun AndroidComposeTestRule<*, *>.until(done: () -> Boolean) =
    waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

/**
 * True when at least one semantics node shows exactly this text right now; it checks once and does
 * not wait.
 */
fun AndroidComposeTestRule<*, *>.shows(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

/** Waits until [nc] stands at [route]. */
fun AndroidComposeTestRule<*, *>.at(nc: NavHostController, route: KClass<*>) =
    until { nc.currentDestination?.hasRoute(route) == true }

/** Records a test purchase and restores it; returns the chat [nc] opens then (the held-back one). */
fun AndroidComposeTestRule<*, *>.chatOncePaid(nc: NavHostController): ChatDestination {
    // The billing record is cleared in finally, so a failed wait or decode never leaves a purchase
    // behind for the next test.
    StandInBillingStore.recordPurchaseForTest("y99wot")
    try {
        runBlocking { (appGraph.paymentService.get() as PaymentRepositoryImpl).restore() }
        at(nc, ChatDestination::class)
        return runOnIdle { nc.currentBackStackEntry!!.toRoute() }
    } finally {
        StandInBillingStore.clearForTest()
    }
}
