/*
 * Calls the given dismiss callback immediately, with no other effect.
 */
package ai.echo.core.ui.component

fun invokeOnDismiss(onDismiss: () -> Unit) {
    onDismiss()
}
