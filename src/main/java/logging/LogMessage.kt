package logging

import ai.echo.core.logger.LogLevel

/** Logs [message] at info level through the app's [Logger]. */
fun logger(message: String) = Logger.log(LogLevel.INFO, null, message)
