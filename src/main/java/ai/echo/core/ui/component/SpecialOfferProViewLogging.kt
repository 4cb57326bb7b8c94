/*
 * Logs the proView tracking event through the paywall view model.
 */
package ai.echo.core.ui.component

private fun logProView(viewModel: PaywallViewModel) {
    viewModel.logEvent(trackingEventName = "proView")
}
