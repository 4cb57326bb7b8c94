/*
 * A sealed hierarchy, so a when over LogEvent covers both cases without an else.
 */
package logging

/**
 * One entry PayBox hands to its logging callback and error reporter: a plain message or an error.
 */
sealed class LogEvent

data class LogMessage(val message: String) : LogEvent()

/**
 * message may be null; throwable may not.
 */
data class LogError(val message: String?, val throwable: Throwable) : LogEvent()
