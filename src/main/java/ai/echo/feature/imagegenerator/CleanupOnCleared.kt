/*
 * Marks the initial and chat suggestions as completed under NonCancellable, so both preference
 * writes run even when the caller is cancelled.
 */
package ai.echo.feature.imagegenerator

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal suspend fun ImageGeneratorViewModel.cleanupOnCleared() {
    withContext(NonCancellable) {
        preferencesRepository.setInitialSuggestionsCompleted()
        preferencesRepository.setChatSuggestionsCompleted()
    }
}
