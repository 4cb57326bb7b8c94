/*
 * Loads subscription products for the configured sections and publishes the outcome as a Result in
 * paywall state, clearing it to null first. Success starts the special offer timer for special
 * offers. Failures are logged, and while offline they are replaced by a network error.
 */
package ai.echo.core.ui.component

import ai.echo.core.data.util.NetworkException
import ai.echo.core.logger.LogLevel
import logging.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun PaywallViewModel.loadSubscriptions() {
    mutableState.update { it.copy(subscriptions = null) }

    val loaded = try {
        Result.success(paymentRepository.getSubscriptions(productIds = sections))
    } catch (e: CancellationException) {
        // Rethrow cancellation so the coroutine stops instead of recording a failure.
        throw e
    } catch (e: Exception) {
        Logger.log(LogLevel.WARNING, e, null)
        Result.failure(e)
    }
    val error = loaded
        .onSuccess { _ -> if (isSpecialOffer) specialOfferTimer.start() }
        .exceptionOrNull()
    // When offline, any failure is reported as a network error
    val result = if (error != null) {
        val isOnline = networkMonitor.isOnline.first()
        if (!isOnline)
            Result.failure(NetworkException(null, null))
        else
            Result.failure(error)
    } else loaded
    mutableState.update { it.copy(subscriptions = result) }
}
