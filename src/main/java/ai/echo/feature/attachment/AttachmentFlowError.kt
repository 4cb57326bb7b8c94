/*
 * Logs the given throwable through the shared logger at error level.
 */
package ai.echo.feature.attachment

import ai.echo.core.logger.LogLevel
import logging.Logger

private fun logAttachmentError(e: Throwable) {
    Logger.log(LogLevel.ERROR, e, null)
}
