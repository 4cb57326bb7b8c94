package ai.echo.core.ui.component

import kotlinx.coroutines.flow.collect

/**
 * Suspends for as long as the mode flow emits, pushing each mode into state.
 */
private suspend fun PaywallViewModel.collectUserMode() {
    userRepository.mode
        .collect { updateWith(mode = it) }
}
