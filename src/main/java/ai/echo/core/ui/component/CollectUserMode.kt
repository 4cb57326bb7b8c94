/*
 * Pushes each user mode emitted by the repository into paywall state.
 */
package ai.echo.core.ui.component

import kotlinx.coroutines.flow.collect

internal suspend fun PaywallViewModel.collectUserMode() {
    userRepository.flow
        .collect { updateWith(mode = it) }
}
