/*
 * Records the proView event through the paywall view model's logEvent.
 */
package ai.echo.core.ui.component

fun logProView(viewModel: PaywallViewModel) {
    viewModel.logEvent("proView")
}
