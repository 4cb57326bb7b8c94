/*
 * Gets PaywallViewModel from the activity's view model store through Hilt's creation callback,
 * passing a paywall id and the source "chat". Tests load offers by polling state, catch purchase
 * failures with a planted LogTree, and restore purchases recorded in StandInBillingStore. The
 * store is cleared before each test so no purchase carries over between them.
 */
package ai.echo.core.ui.component

import ai.echo.MainActivity
import ai.echo.testing.StandIn
import ai.echo.testing.await
import ai.echo.testing.awaitEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.android.billingclient.api.StandInBillingStore
import dagger.hilt.android.lifecycle.withCreationCallback
import ai.echo.core.logger.LogLevel
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.datetime.DatePeriod
import logging.LogTree
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The paywall view model as the screens get it: from the activity's Hilt view model factory, built
 * by the app's ScreenFactory, against the billing stand-in and the local stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallViewModelTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun paywall(id: String): PaywallViewModel {
        // The creation callback hands over the assisted factory, whose createScreen receives the
        // id, the source and null.
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
            .withCreationCallback<PaywallViewModel.Factory> { it.createScreen(id, "chat", null) }
        // The id also serves as the store key, so "ogHorror" and "specialOffer" in the same test
        // get separate instances.
        return ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[id, PaywallViewModel::class]
    }

    /** Loads the plans as the paywall screens do when they open. */
    private fun PaywallViewModel.plans() = loadOffers().let { await("plans") { state.value.subscriptions }.getOrThrow() }

    @Before fun noPurchases() = StandInBillingStore.clearForTest()

    @Test
    fun plansLoadWithPricePeriodAndTrialAndTheViewIsLogged() {
        val viewModel = paywall("ogHorror")
        // The proView event is already awaited before loadOffers runs, carrying the paywall id and
        // the source.
        awaitEvent(activity, "proView") { it?.getString("paywallId") == "ogHorror" && it.getString("source") == "chat" }
        val plans = viewModel.plans()
        // "ogHorror" offers two plans in this order, and only the weekly one has a three-day
        // trial.
        assertEquals(listOf("weekly13", "y99wot"), plans.map { it.productId })
        assertEquals(listOf(DatePeriod(days = 3), null), plans.map { it.trialPeriod })
        // The special offer sells the yearly product alone.
        assertEquals(listOf("subs.yearly4999"), paywall("specialOffer").plans().map { it.productId })
    }

    @Test
    fun aFailedPurchaseIsLoggedAndEndsWithoutPremium() {
        val failures = LinkedBlockingQueue<Throwable>()
        // Every throwable logged at any level is queued. A blocking queue lets other threads add
        // to it while the test polls.
        Logger.plant(object : LogTree() {
            override fun log(level: LogLevel, throwable: Throwable?, message: String?) { throwable?.let(failures::add) }
        })
        val viewModel = paywall("ogPromptImage")
        // The store sells no such product: the purchase throws, and the failure is caught and logged.
        viewModel.startPurchase(activity, "unknown.product")
        // The lookup of a product that does not exist fails with NoSuchElementException, which
        // reaches the log rather than the caller.
        await("logged failure") { failures.firstOrNull { it is NoSuchElementException } }
        // The failure still clears purchaseInProgress, and the user stays without pro.
        await("purchase ended") { viewModel.state.value.takeIf { !it.purchaseInProgress } }
        assertFalse(viewModel.state.value.isUserPro)
    }

    @Test
    fun restoreSaysWhetherThereWasAPurchase() {
        val viewModel = paywall("ogVision")
        viewModel.restoreSubscriptions()
        // With no purchase recorded, restoring reports NotRestored.
        await("not restored") { viewModel.state.value.restoreState?.takeIf { it == RestoreState.NotRestored } }
        viewModel.resetState()
        // Recording "y99wot", the yearly product among the loaded plans, gives the next restore a
        // purchase to find.
        StandInBillingStore.recordPurchaseForTest("y99wot")
        viewModel.restoreSubscriptions()
        await("restored") { viewModel.state.value.restoreState?.takeIf { it == RestoreState.Restored } }
    }
}
