/*
 * Returns a bound reference to resetState without calling it yet.
 */
package ai.echo.core.ui.component

private fun resetStateReference(viewModel: PaywallViewModel): () -> Unit {
    return viewModel::resetState
}
