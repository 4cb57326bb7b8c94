/*
 * Restores prior purchases and maps the outcome onto restoreState: Restoring while running, then
 * Restored or NotRestored by the returned result's success flag.
 */
package ai.echo.core.ui.component

import ai.echo.core.logger.LogLevel
import logging.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun PaywallViewModel.restoreSubscriptions() {
    mutableState.update { it.copy(restoreState = RestoreState.Restoring) }
    val restoreResult = try {
        Result.success(paymentRepository.restore())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.log(LogLevel.WARNING, e, null)
        Result.failure(e)
    }
    // A thrown exception, already logged, goes to resetState instead of either restore outcome.
    restoreResult
        .onSuccess { result ->
            val state = if (result.isSuccess) RestoreState.Restored else RestoreState.NotRestored
            mutableState.update { it.copy(restoreState = state) }
        }
        .onFailure { resetState() }
}
