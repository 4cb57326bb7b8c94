/*
 * Runs a subscription purchase with purchaseInProgress raised in paywall state, tagging it with
 * test data read once from analytics. A thrown error is logged and swallowed. A returned result
 * that reports success logs a proSuccess event with the current subscription and stores the test
 * id and group that were used, then the flag is cleared.
 */
package ai.echo.core.ui.component

import ai.echo.core.logger.LogLevel
import android.app.Activity
import logging.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun PaywallViewModel.purchase(
    activity: Activity,
    subscriptionId: String,
) {
    mutableState.update { it.copy(purchaseInProgress = true) }

    val data = analyticsRepository.dataFlow.first()
    // Placeholder config names carry no test id
    val testId =
        data.testId ?: data.configName.takeIf { it != "noConfig" && it != "default" }
    // The group name is used only when some test id was found, so a placeholder config never gets
    // a group.
    val testGroup = data.testGroup ?: data.groupName.takeIf { testId != null }

    val purchaseResult = try {
        Result.success(
            paymentRepository.purchase(
                activity = activity,
                productId = subscriptionId,
                purchaseSource = source,
                paywallId = paywallId,
                testId = testId,
                testGroupId = testGroup,
            )
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.log(LogLevel.WARNING, e, null)
        Result.failure(e)
    }
    purchaseResult.onSuccess { result ->
        if (result.isSuccess) {
            val subscription = paymentRepository.subscriptionFlow().first()
            logEvent(
                name = "proSuccess",
                "productId" to subscriptionId,
                "token" to subscription?.productId,
                "testId" to testId,
                "testGroup" to testGroup,
                "paywallCount" to data.paywallViewCount
            )
            analyticsRepository.updateTestData(testId, testGroup)
        }
    }

    mutableState.update { it.copy(purchaseInProgress = false) }
}
