/*
 * A single-method sink for log entries, each of which is a message or an error.
 */
package logging

/**
 * Receives PayBox's log entries (the app forwards them to its own logs or crash reports).
 */
interface ErrorReporter {
    fun log(loggingMessage: LogEvent)
}
