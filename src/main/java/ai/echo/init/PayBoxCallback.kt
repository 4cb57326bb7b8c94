/*
 * A singleton callback that passes each PayBox error to AppCheckLogWarning and does nothing more.
 */
package ai.echo.init

import callback.ErrorCallback

/**
 * PayBox errors are logged at WARNING level and otherwise ignored.
 */
internal object PayBoxCallback : ErrorCallback {
    override fun onError(error: Throwable) = AppCheckLogWarning(error)
}
