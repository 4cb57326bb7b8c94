/*
 * Returns a lambda that resets the paywall view model's state only when invoked.
 */
package ai.echo.core.ui.component

fun ResetStateAction(viewModel: PaywallViewModel) = { viewModel.resetState() }
