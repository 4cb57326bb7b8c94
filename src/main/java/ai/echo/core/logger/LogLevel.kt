/*
 * Three severities in declaration order, which ordinal and compareTo follow.
 */
package ai.echo.core.logger

/**
 * Severity passed to the app logger with each message.
 */
enum class LogLevel {
    INFO,
    WARNING,
    ERROR,
}
