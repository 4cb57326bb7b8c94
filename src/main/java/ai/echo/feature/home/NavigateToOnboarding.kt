/*
 * Calls the onboarding navigation callback the State currently holds.
 */
package ai.echo.feature.home

import androidx.compose.runtime.State

fun navigateToOnboarding(currentNavigateToOnboarding: State<() -> Unit>) {
    currentNavigateToOnboarding.value()
}
