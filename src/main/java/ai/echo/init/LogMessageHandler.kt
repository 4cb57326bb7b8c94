package ai.echo.init

import ai.echo.core.logger.LogLevel

import app.ui.compose.ComposeHelpers

import logger.writeLog

import logging.ErrorReporter
import logging.LogError
import logging.LogMessage

import kotlin.NoWhenBranchMatchedException

class LogMessageHandler : ErrorReporter {
    /**
     * Both errors and plain messages are written at INFO level; any other message type throws.
     */
    override fun log(loggingMessage: ComposeHelpers) {
        when (loggingMessage) {
            is LogError -> {
                writeLog(
                    LogLevel.INFO,
                    loggingMessage.throwable,
                    loggingMessage.message)
            }

            is LogMessage -> {
                writeLog(
                    LogLevel.INFO,
                    null,
                    loggingMessage.message
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
