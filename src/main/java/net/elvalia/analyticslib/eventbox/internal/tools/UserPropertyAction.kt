/*
 * Tool action that wraps a UserProperties value for dispatch through ToolActionExecutor.
 */
package net.elvalia.analyticslib.eventbox.internal.tools

import net.elvalia.analyticslib.eventbox.internal.user.UserProperties

internal class UserPropertyAction(
    val userPropertyData: UserProperties
) : ToolAction()
