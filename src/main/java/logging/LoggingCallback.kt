/*
 * Routes each log event to Logcat under one tag, but only when logging is on. It also hands the
 * event to the error reporter whenever one is given.
 */
package logging

import android.util.Log

/**
 * PayBox's internal logger: every entry goes to the error reporter, and to Logcat as well when
 * logging is enabled.
 */
class LoggingCallback(
    private val loggingEnabled: Boolean,
    private val errorReporter: ErrorReporter?
) {
    fun log(log: LogEvent) {
        if (loggingEnabled) {
            when (log) {
                is LogMessage -> Log.d(TAG, log.message)
                is LogError -> Log.e(TAG, log.message, log.throwable)
            }
        }
        // This call sits outside the flag check, so reporting never depends on Logcat logging.
        errorReporter?.log(log)
    }

    private companion object {
        const val TAG = "PayBox"
    }
}
