package logging

import ai.echo.core.logger.LogLevel

/** Logs [message] at the error level, with no throwable, to every planted tree. */
fun Logger.error(message: String) = log(LogLevel.ERROR, null, message)
