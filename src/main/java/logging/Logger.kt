/*
 * Sends each entry to every planted tree in planting order; each tree decides whether to write,
 * and the shared logcat writer maps the level to a priority.
 */
package logging

import ai.echo.core.logger.LogLevel
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's logger: each entry goes to every tree planted at start-up (LoggerInitializer plants a
 * debug tree in debuggable builds, a release tree otherwise).
 */
object Logger {
    /**
     * Copy-on-write, so logging walks a snapshot while another thread plants a tree; a tree
     * planted twice writes each entry twice.
     */
    private val trees = CopyOnWriteArrayList<LogTree>()

    @JvmStatic
    fun plant(tree: LogTree) {
        trees.add(tree)
    }

    @JvmStatic
    fun log(level: LogLevel, throwable: Throwable?, message: String?) {
        trees.forEach { it.log(level, throwable, message) }
    }
}

/** Where the logger writes one entry. */
abstract class LogTree {
    abstract fun log(level: LogLevel, throwable: Throwable?, message: String?)

    protected fun writeToLogcat(level: LogLevel, throwable: Throwable?, message: String?) {
        val priority = when (level) {
            LogLevel.INFO -> Log.INFO
            LogLevel.WARNING -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
        }
        // Nulls drop out before joining, giving message and trace on separate lines, either one
        // alone, or an empty string when both are null.
        val text = listOfNotNull(message, throwable?.let(Log::getStackTraceString)).joinToString("\n")
        // Every entry is written under the tag Echo.
        Log.println(priority, "Echo", text)
    }
}

/** Writes every entry to Logcat. */
class DebugLogTree : LogTree() {
    override fun log(level: LogLevel, throwable: Throwable?, message: String?) =
        writeToLogcat(level, throwable, message)
}

/** Writes entries from [minLevel] (a [LogLevel] ordinal) up to Logcat. */
class ReleaseLogTree(private val minLevel: Int) : LogTree() {
    override fun log(level: LogLevel, throwable: Throwable?, message: String?) {
        // Compares ordinals; e.g. if LogLevel is declared INFO, WARNING, ERROR, minLevel 1 keeps
        // warnings and errors, and 0 keeps every entry.
        if (level.ordinal >= minLevel) writeToLogcat(level, throwable, message)
    }
}
