/*
 * Installs the app-wide log tree at startup through androidx.startup: debuggable builds get a
 * DebugLogTree, others a ReleaseLogTree, with no prerequisite initializers.
 */
package ai.echo.core.logger

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.startup.Initializer
import logging.DebugLogTree
import logging.Logger
import logging.ReleaseLogTree

internal class LoggerInitializer: Initializer<Unit> {

    override fun create(context: Context) {
        // Infix and binds tighter than !=, so the flag bit is masked before the comparison.
        val isDebuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        if (isDebuggable) {
            Logger.plant(DebugLogTree())
        } else {
            Logger.plant(ReleaseLogTree(1))
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
