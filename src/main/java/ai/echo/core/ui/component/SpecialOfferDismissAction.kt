/*
 * Dismisses the special offer by calling the supplied callback once.
 */
package ai.echo.core.ui.component

private fun dismissSpecialOffer(onDismiss: () -> Unit) {
    onDismiss()
}
