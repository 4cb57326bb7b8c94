/*
 * Robolectric tests of the payment repository against the StandIn server, started once for the
 * class, and a billing store cleared before each test. Each test takes the repository from the app
 * graph, runs suspend calls and flow reads under a 20-second timeout, and checks plans, purchases,
 * restores, the pro key and token verification. premium() waits until the subscription flow
 * reports the wanted state, so a wrong state shows up as a timeout rather than a failed assertion.
 */
package ai.core.payment

import ai.echo.MainActivity
import ai.echo.core.logger.LogLevel
import ai.echo.testing.StandIn
import ai.echo.testing.appGraph
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.StandInBillingStore
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncSucceeded
import com.elvalia.payboxlib.SyncType
import com.elvalia.payboxlib.api.inapp.datasource.local.Verified
import com.elvalia.payboxlib.api.subs.datasource.local.NotVerified
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionDataVerified
import com.elvalia.payboxlib.api.subs.repository.FailedLocalSubscriptionData
import com.elvalia.payboxlib.api.subs.repository.FailedSubscriptionData
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepositoryStatusRequest
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepositoryVerifyCallerType
import com.elvalia.payboxlib.api.subs.repository.SubscriptionSuccessData
import com.elvalia.payboxlib.api.subs.repository.SubscriptionVerifyRequest2
import java.io.FileNotFoundException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.DatePeriod
import logging.LogTree
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentRepositoryTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    /**
     * A getter, so every use reads the service from the graph again; the cast fails if the graph
     * supplies another implementation.
     */
    private val payments get() = appGraph.paymentService.get() as PaymentRepositoryImpl

    /**
     * withTimeout turns a hang into TimeoutCancellationException after 20000 ms, failing the test
     * instead of blocking it.
     */
    private fun <T> await(block: suspend () -> T): T = runBlocking { withTimeout(20_000) { block() } }
    /** Awaits the premium state [isSuccess] and returns it. */
    private fun premium(isSuccess: Boolean) = await { payments.subscriptionFlow().first { it?.isSuccess == isSuccess }!! }

    /**
     * Clears recorded purchases so one test's purchases never reach the next.
     */
    @Before fun noPurchases() = StandInBillingStore.clearForTest()

    @Test
    fun plansCarryPricePeriodAndTrial() {
        val config = appGraph.createConfig()
        val plans = await { payments.getSubscriptions(config.googleSubscriptionProductId + config.yearlyProductId) }
        // Plans must come back in this order, since the next assertions compare lists position by
        // position.
        assertEquals(listOf("weekly13", "y99wot", "subs.yearly4999"), plans.map { it.productId })
        assertEquals(listOf(12.99, 99.99, 49.99), plans.map { it.price })
        assertEquals(listOf(DatePeriod(days = 7), DatePeriod(years = 1), DatePeriod(years = 1)), plans.map { it.period })
        // Only the weekly plan carries a trial, of three days.
        assertEquals(listOf(DatePeriod(days = 3), null, null), plans.map { it.trialPeriod })
        // The currency is checked on the first plan only.
        assertEquals("USD", plans[0].currency.currencyCode)
    }

    @Test
    fun purchaseIsAcknowledgedVerifiedAndMakesThePremiumFlowTrue() {
        // A real activity, since purchase launches the billing flow from one.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Nothing recorded: the billing flow ends cancelled and the user stays unpaid.
        assertFalse(await { payments.purchase(activity, "weekly13", "paywall", "pw1", null, null) }.isSuccess)
        premium(false)

        // Recording the purchase makes the next billing flow complete with it.
        val purchase = StandInBillingStore.recordPurchaseForTest("weekly13")
        assertTrue(await { payments.purchase(activity, "weekly13", "paywall", "pw1", "t1", "g1") }.isSuccess)
        assertTrue(purchase.isAcknowledged)
        // single fails unless exactly one server invoice carries this purchase token.
        val invoice = StandIn.server.invoices.single { it.purchaseToken == purchase.purchaseToken }
        // The library's stored subscription must now be verified, with the invoice token the
        // server issued.
        val stored = await { PayBoxInstance.subscriptionsFlow.first() } as SubscriptionDataVerified
        assertEquals(invoice.invoiceToken, stored.invoiceToken)
        assertEquals("weekly13", premium(true).productId)
    }

    @Test
    fun restoreSyncsSubscriptionsAndInAppProducts() {
        premium(false)
        StandInBillingStore.recordPurchaseForTest("y99wot")
        // First restore verifies the new token; the second finds it verified and asks the status API.
        assertTrue(await { payments.restore() }.isSuccess)
        assertTrue(await { payments.restore() }.isSuccess)
        assertEquals("y99wot", premium(true).productId)

        // An in-app product in the store; the full sync then picks it up.
        StandInBillingStore.recordPurchaseForTest("credits50", BillingClient.ProductType.INAPP)
        assertTrue(await { PayBoxInstance.sync(SyncType.ALL) } is SyncSucceeded)
        val inApp = await { PayBoxInstance.instance!!.inAppProductRepository.inAppProductLocalDataSource.getInAppProductData().first() }
        // The synced in-app data must be Verified with 50 credits remaining.
        assertEquals(50, (inApp as Verified).inAppProduct.creditsRemaining)
    }

    @Test
    fun proKeyIsRefusedAndTheUserStaysUnpaid() {
        val failures = LinkedBlockingQueue<Throwable>()
        // Collects every logged throwable in the queue, so the asynchronous decrypt failure can be
        // awaited below.
        Logger.plant(object : LogTree() {
            override fun log(level: LogLevel, throwable: Throwable?, message: String?) { throwable?.let(failures::add) }
        })
        premium(false)
        await { payments.setProKey("ANY-USER-KEY") }
        // The key is stored as given.
        assertEquals("ANY-USER-KEY", await { payments.proKey().first() }.encryptedKey)
        // The decrypt attempt fails (no asset) and is logged, and the store result stays in force.
        assertTrue(failures.poll(20, TimeUnit.SECONDS) is FileNotFoundException)
        // Reads value directly rather than waiting: once the failure is logged, the flow must
        // still say not paid.
        assertFalse(payments.subscriptionFlow().value!!.isSuccess)
    }

    @Test
    fun failedVerifyUnknownAndExpiredTokens() {
        // Works on the library's subscription repository directly, below the payment repository.
        val repository = PayBoxInstance.instance!!.subsRepository
        // The server knows no such purchase: it is kept as NotVerified and its token stays unverified.
        val failed = await {
            // filterIsInstance skips any other emissions and waits for the first failure carrying
            // local data.
            repository.verify(SubscriptionVerifyRequest2("u", "ai.echo", "weekly13", "forged", "o", 1L, null, null, null,
                SubscriptionRepositoryVerifyCallerType.PURCHASE)).filterIsInstance<FailedLocalSubscriptionData>().first()
        }
        assertEquals(NotVerified("forged", "weekly13", "u", null, "o", 1L), failed.staleSubscriptionData)
        assertFalse(await { repository.subscriptionLocalDataSource.isVerified("forged") })
        // Its status is unknown: the stored data stays as it was.
        val unknown = await { repository.status(SubscriptionRepositoryStatusRequest("forged")).filterIsInstance<FailedSubscriptionData>().first() }
        assertEquals(failed.staleSubscriptionData, unknown.staleSubscriptionData)
        // Billing holds no purchase: restore clears the stored data and fails.
        assertFalse(await { payments.restore() }.isSuccess)
        // Restore failed, so the premium flow must read not paid.
        premium(false)

        // A verified token whose purchase is gone reads as expired from the status API.
        val purchase = StandInBillingStore.recordPurchaseForTest("weekly13")
        // The recorded purchase restores, making the user premium.
        assertTrue(await { payments.restore() }.isSuccess)
        premium(true)
        // Clearing the store leaves the token verified locally while billing no longer holds the
        // purchase.
        StandInBillingStore.clearForTest()
        val expired = await { repository.status(SubscriptionRepositoryStatusRequest(purchase.purchaseToken)).filterIsInstance<SubscriptionSuccessData>().first() }
        // The status reply carries main status code 0, and the premium flow then drops to false.
        assertEquals(0f, (expired.subscriptionData as SubscriptionDataVerified).mainStatusCode)
        premium(false)
    }
}
