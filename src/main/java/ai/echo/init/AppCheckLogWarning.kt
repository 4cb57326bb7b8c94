/*
 * Logs each throwable it receives at WARNING level, without a message.
 */
package ai.echo.init

import ai.echo.core.logger.LogLevel

import logging.Logger

internal object AppCheckLogWarning : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Logger.log(LogLevel.WARNING, error, null)
}
