/*
 * Relays logging events to Logger at INFO level: a LogError passes its throwable and message, and
 * a LogMessage passes only its message with a null throwable. Any other LogEvent subtype throws
 * NoWhenBranchMatchedException.
 */
package ai.echo.init

import ai.echo.core.logger.LogLevel

import logging.ErrorReporter
import logging.LogError
import logging.LogEvent
import logging.LogMessage
import logging.Logger

import kotlin.NoWhenBranchMatchedException


class LogMessageHandler : ErrorReporter {
    override fun log(loggingMessage: LogEvent) {
        when (loggingMessage) {
            is LogError -> {
                Logger.log(
                    LogLevel.INFO,
                    loggingMessage.throwable,
                    loggingMessage.message)
            }

            is LogMessage -> {
                Logger.log(
                    LogLevel.INFO,
                    null,
                    loggingMessage.message
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
