/*
 * Wraps a navigate-back callback so that invoking the effect runs it.
 */
package ai.echo.feature.imagegenerator

private class NavigateBackEffect(private val navigateBack: () -> Unit) {
    operator fun invoke() = navigateBack()
}
