/*
 * Declares a suspending yes/no gate for tool actions.
 */
package net.elvalia.analyticslib.eventbox.internal.tools

/**
 * One check a tool action must pass before it reaches its tool.
 */
internal fun interface Condition {
    suspend fun accept(): Boolean
}
