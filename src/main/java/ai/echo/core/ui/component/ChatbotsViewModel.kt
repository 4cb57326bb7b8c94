package ai.echo.core.ui.component

import ai.echo.core.data.repository.ChatRepositoryImpl
import ai.echo.core.data.repository.ChatbotsRepositoryImpl
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChatbotsViewModel(
    private val chatRepository: ChatRepositoryImpl,
    private val chatbotsRepository: ChatbotsRepositoryImpl
) : ViewModel() {

    /**
     * The state starts as null until something assigns it.
     */
    private val mutableState = MutableStateFlow<Any?>(null)
    val uiState = mutableState.asStateFlow()
}
