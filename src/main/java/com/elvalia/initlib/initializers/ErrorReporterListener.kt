/*
 * Logs each reported throwable as a warning, but only once LyrebirdErrorReporter has a listener
 * set; without one, it logs a setup hint instead.
 */
package com.elvalia.initlib.initializers

import ai.echo.core.logger.LogLevel
import android.util.Log
import logging.Logger
import errors.ErrorListener
import n0.LyrebirdErrorReporter

class ErrorReporterListener : ErrorListener {
    override fun onError(throwable: Throwable) {
        if (LyrebirdErrorReporter.errorReporterListener == null) {
            Log.e(
                "LyrebirdErrorReporter",
                "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
            )
        }

        // This is a separate check, so with no listener the throwable is never logged.
        if (LyrebirdErrorReporter.errorReporterListener != null) {
            Logger.log(LogLevel.WARNING, throwable, null)
        }
    }
}
