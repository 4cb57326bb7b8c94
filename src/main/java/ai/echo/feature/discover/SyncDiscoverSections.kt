/*
 * Reads the repository's current discover sections once and puts them into selectedChatbot.
 */
package ai.echo.feature.discover

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

suspend fun DiscoverViewModel.syncDiscoverSections() {
    val latestSections = chatbotsRepository.discoverSections.first()
    selectedChatbot.update { latestSections }
}
