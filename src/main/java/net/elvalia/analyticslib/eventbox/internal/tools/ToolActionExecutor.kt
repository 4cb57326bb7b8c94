/*
 * Passes each action to every updater in list order, awaiting each onAction before the next.
 */
package net.elvalia.analyticslib.eventbox.internal.tools

internal class ToolActionExecutor(
    private val toolConfigUpdaters: ArrayList<ToolConfigUpdater>
) {
    suspend fun execute(toolAction: ToolAction) {
        toolConfigUpdaters.forEach { it.onAction(toolAction) }
    }
}
