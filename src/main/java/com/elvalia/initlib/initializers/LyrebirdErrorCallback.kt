package com.elvalia.initlib.initializers

import ai.echo.core.logger.LogLevel
import android.util.Log
import callbacks.ErrorCallback
import errorreporter.LyrebirdErrorReporter
import logging.Logger

/**
 * Forwards errors to Logger only once an error reporter listener is registered; otherwise it logs
 * a reminder to Logcat and drops the error.
 */
internal class LyrebirdErrorCallback : ErrorCallback {
    override fun onError(error: Throwable) {
        if (LyrebirdErrorReporter.listener == null) {
            Log.e(
                "LyrebirdErrorReporter",
                "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener()" +
                        " in your application?"
            )
        }
        // Checked again instead of using else, so the listener is read a second time.
        if (LyrebirdErrorReporter.listener != null) {
            Logger.log(LogLevel.WARNING, error, null)
        }
    }
}
