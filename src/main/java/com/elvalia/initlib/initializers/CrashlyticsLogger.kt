/*
 * Sends the text of message and error log events to Crashlytics as log lines; PayBox gets an
 * instance of this as its error reporter.
 */
package com.elvalia.initlib.initializers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.ErrorReporter
import logging.LogError
import logging.LogEvent
import logging.LogMessage

internal class CrashlyticsLogger : ErrorReporter {
    override fun log(loggingMessage: LogEvent) {
        val text = when (loggingMessage) {
            is LogMessage -> loggingMessage.message
            is LogError -> loggingMessage.message
        }
        // Null text is skipped, and runCatching swallows any Crashlytics failure so logging never
        // throws out of log.
        text?.let { label ->
            runCatching {
                FirebaseCrashlytics.getInstance().log(label)
            }
        }
    }
}
