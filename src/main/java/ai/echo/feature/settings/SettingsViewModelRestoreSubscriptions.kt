/*
 * Restores purchases and reports progress through pendingPurchase. It is first set to Restoring,
 * then to Restored or NotRestored based on the result's isSuccess, or set to null when restore
 * throws.
 */
package ai.echo.feature.settings

import ai.echo.core.logger.LogLevel
import ai.echo.core.ui.component.RestoreState
import java.util.concurrent.CancellationException
import logging.Logger

internal suspend fun SettingsViewModel.restoreSubscriptions() {
    pendingPurchase.value = RestoreState.Restoring
    val result = try {
        Result.success(paymentRepository.restore())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.log(LogLevel.WARNING, e, null)
        Result.failure(e)
    }
    result
        .onSuccess { restored ->
            pendingPurchase.value =
                if (restored.isSuccess) RestoreState.Restored else RestoreState.NotRestored
        }
        .onFailure {
            pendingPurchase.value = null
        }
}
