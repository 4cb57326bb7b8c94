/*
 * Gates the debugger reporter on the environment's debug flag.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.debugger

import net.elvalia.analyticslib.eventbox.EnvironmentConfig

/**
 * The debugger reporter logs events in debug builds only.
 */
internal class DebuggerEventReporterAcceptancePolicy(
    private val environmentConfig: EnvironmentConfig
) {
    /**
     * The flag is read on every call, not cached.
     */
    fun accept(): Boolean = environmentConfig.isDebug
}
