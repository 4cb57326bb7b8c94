/*
 * Passes an error to the sink's optional listener, then logs it to Logcat.
 */
package net.elvalia.analyticslib.eventbox.internal.logger

import android.util.Log

object Logger {
    fun logError(logger: LogSink, error: IllegalStateException) {
        logger.errorListener?.onError(error)
        Log.e("DefaultLogger", null, error)
    }
}
