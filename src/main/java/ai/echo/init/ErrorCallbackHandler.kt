/*
 * A singleton listener whose onError passes each throwable to AppCheckLogWarning and does nothing
 * else.
 */
package ai.echo.init

import errors.ErrorListener

/**
 * EventBox errors are logged at WARNING level and otherwise ignored.
 */
internal object ErrorCallbackHandler : ErrorListener {
    override fun onError(throwable: Throwable) = AppCheckLogWarning(throwable)
}
