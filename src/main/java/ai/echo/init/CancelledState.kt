/*
 * A singleton object whose onError hands each error to Logger.log at WARNING and returns without
 * rethrowing.
 */
package ai.echo.init

import ai.echo.core.logger.LogLevel
import com.elvalia.remoteconfiglib.ErrorCallback
import logging.Logger

/**
 * Remote config setup errors are logged at WARNING level and otherwise ignored.
 */
internal object CancelledState : ErrorCallback {
    override fun onError(throwable: Throwable) = Logger.log(LogLevel.WARNING, throwable, null)
}
