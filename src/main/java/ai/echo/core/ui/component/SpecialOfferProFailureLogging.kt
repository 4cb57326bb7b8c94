/*
 * Logs the proFailureView tracking event through the paywall view model.
 */
package ai.echo.core.ui.component

private fun logProFailureView(viewModel: PaywallViewModel) {
    viewModel.logEvent(trackingEventName = "proFailureView")
}
