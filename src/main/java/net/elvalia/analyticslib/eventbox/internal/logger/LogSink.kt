/*
 * Gates EventBox's debug output on the logger config and carries the optional error listener for
 * other code to use.
 */
package net.elvalia.analyticslib.eventbox.internal.logger

import android.util.Log
import errors.ErrorListener
import net.elvalia.analyticslib.eventbox.LoggerConfig

/**
 * Where EventBox writes: its own log lines only while logging is on, errors to the error
 * listener when one is set.
 */
class LogSink(
    private val loggerConfig: LoggerConfig,
    val errorListener: ErrorListener?,
) {
    /**
     * The lambda runs only when logging is on, so building the message costs nothing otherwise.
     */
    fun log(message: () -> String) {
        if (loggerConfig.isEnabled) {
            Log.d("EventBox", message())
        }
    }
}
