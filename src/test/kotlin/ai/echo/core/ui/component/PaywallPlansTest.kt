package ai.echo.core.ui.component

import ai.core.payment.PaymentRepositoryImpl
import ai.echo.EchoApplication
import ai.echo.MainActivity
import ai.echo.testing.StandIn
import ai.echo.testing.showInActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The paywall's plan list and purchase button with the billing stand-in's plans, as the payment
 * repository gives them: price per period, the trial badge and the trial switch.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallPlansTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private val graph get() = (RuntimeEnvironment.getApplication() as EchoApplication).generatedComponent() as AppComponent

    @Test
    fun plansShowPriceAndTrialAndTheSwitchChangesThePlan() {
        val payments = graph.paymentService.get() as PaymentRepositoryImpl
        val plans = runBlocking { payments.getSubscriptions(graph.createConfig().googleSubscriptionProductId) }
        rule.showInActivity {
            var selectedId by remember { mutableStateOf(plans.first().productId) }
            val selected = plans.first { it.productId == selectedId }
            Column {
                SubscriptionList(plans, selected, showTrialInfo = true, isLoading = false, onSubscriptionClick = { selectedId = it })
                Text(purchaseButtonText(selected, showTrialButtonText = true))
            }
        }
        rule.onNodeWithText("$12.99 / week").assertExists()
        rule.onNodeWithText("$99.99 / year").assertExists()
        rule.onNodeWithText("Free trial, then $12.99 per week. Cancel anytime.").assertExists()
        rule.onNodeWithText("Start 3-day free trial").assertExists()

        // The switch turns the trial off: the plan without a trial is chosen.
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("$99.99 per year. Cancel anytime.").assertExists()
        rule.onNodeWithText("Paywall purchase button continue").assertExists()

        // Choosing the weekly card brings its trial back.
        rule.onNodeWithText("$12.99 / week").performClick()
        rule.onNodeWithText("Start 3-day free trial").assertExists()
    }
}
