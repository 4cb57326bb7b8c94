/*
 * Tool action that carries the user ID string it was given.
 */
package net.elvalia.analyticslib.eventbox.internal.tools

internal class SetUserIdAction(
    val userId: String
) : ToolAction()
