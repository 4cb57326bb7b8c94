/*
 * Reads the repository's sections once and sets the selected state to the section whose id matches
 * the state holder's id, or to null if none does.
 */
package ai.echo.feature.discoversection

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun DiscoverSectionViewModel.syncDiscoverSection() {
    viewModelScope.launch {
        val updatedSection = chatbotsRepository.discoverSections.first().find { it.id == stateHolder.id }
        selectedChatbotState.update { updatedSection }
    }
}
