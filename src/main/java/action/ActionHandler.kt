/*
 * Lets a composition change how actions run. Callers read LocalActionHandler and pass their action
 * in; unless a provider overrides it, the action runs at once.
 */
package action

import androidx.compose.runtime.staticCompositionLocalOf

/** Runs a top bar action (the chat top bar's new chat button hands its action to it). */
fun interface ActionHandler {
    fun handle(action: () -> Unit)
}

/** The action handler of the content: it runs the action as it is. */
val LocalActionHandler = staticCompositionLocalOf { ActionHandler { it() } }
