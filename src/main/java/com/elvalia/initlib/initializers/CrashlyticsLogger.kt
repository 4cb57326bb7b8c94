package com.elvalia.initlib.initializers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import messages.LoggingMessage
import reporting.ErrorReporter

/**
 * Sends only the message text to Crashlytics; messages with null text are skipped.
 */
internal class CrashlyticsLogger : ErrorReporter {
    override fun log(loggingMessage: LoggingMessage) {
        loggingMessage.text?.let { label ->
            runCatching {
                FirebaseCrashlytics.getInstance().log(label)
            }
        }
    }
}
