/*
 * Suspending callback that ToolActionExecutor invokes with each executed tool action.
 */
package net.elvalia.analyticslib.eventbox.internal.tools

internal interface ToolConfigUpdater {
    suspend fun onAction(action: ToolAction)
}
