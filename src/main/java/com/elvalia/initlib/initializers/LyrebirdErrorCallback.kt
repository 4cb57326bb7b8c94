/*
 * Serves as PayBox's error callback: each error either logs an Android error saying the listener
 * was never set, or is passed to Logger at WARNING level.
 */
package com.elvalia.initlib.initializers

import ai.echo.core.logger.LogLevel
import android.util.Log
import callback.ErrorCallback
import logging.Logger
import n0.LyrebirdErrorReporter

internal class LyrebirdErrorCallback : ErrorCallback {
    override fun onError(error: Throwable) {
        // The two checks test opposite conditions on the same listener.
        if (LyrebirdErrorReporter.errorReporterListener == null) {
            Log.e(
                "LyrebirdErrorReporter",
                "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener()" +
                        " in your application?"
            )
        }
        if (LyrebirdErrorReporter.errorReporterListener != null) {
            Logger.log(LogLevel.WARNING, error, null)
        }
    }
}
