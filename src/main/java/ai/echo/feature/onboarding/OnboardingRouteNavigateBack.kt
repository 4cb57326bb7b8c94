/*
 * Calls the supplied back-navigation callback once and adds nothing else.
 */
package ai.echo.feature.onboarding

internal fun navigateBackOnRoute(navigateBack: () -> Unit) {
    navigateBack()
}
