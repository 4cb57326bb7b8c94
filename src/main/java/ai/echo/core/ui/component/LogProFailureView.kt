/*
 * Records the proFailureView event through the paywall view model's logEvent.
 */
package ai.echo.core.ui.component

fun logProFailureView(viewModel: PaywallViewModel) {
    viewModel.logEvent("proFailureView")
}
