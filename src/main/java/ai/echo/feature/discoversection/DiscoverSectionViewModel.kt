package ai.echo.feature.discoversection

import ai.core.payment.PaymentFlowMapper
import ai.core.payment.PaymentRepositoryImpl
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.data.repository.ChatbotsRepositoryImpl
import ai.echo.core.data.user.UserFlowHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import ai.echo.core.data.analytics.Analytics
import app.chat.model.Chatbot
import app.chat.model.DiscoverSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.l0_2
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import navigation.SectionRoute

class DiscoverSectionViewModel(
    val chatbotsRepository: ChatbotsRepositoryImpl,
    paymentRepository: PaymentRepositoryImpl,
    userRepository: UserFlowHolder,
    val remoteConfigRepository: RemoteConfigRepositoryImpl,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Decodes the navigation arguments of DiscoverSectionRoute from the saved state.
     */
    val stateHolder = savedStateHandle.toRoute<SectionRoute>()

    val selectedChatbotState = MutableStateFlow<DiscoverSection?>(null)
    val selectedChatbot: StateFlow<DiscoverSection?> = selectedChatbotState.asStateFlow()

    /**
     * Premium defaults to false until the first subscription value arrives, and signed-in defaults
     * to true; both share viewModelScope and end with it.
     */
    val isPremium = PaymentFlowMapper<Boolean?>(paymentRepository.subscriptionFlow(), 10)
        .map { isPro -> isPro == true }
        .stateIn(viewModelScope, l0_2.a, false)
    val isSignedIn = userRepository.flow
        .stateIn(viewModelScope, l0_2.a, true)

    // What the route of DiscoverSectionRoute.kt reads; built by the constructor above (FeatureFactory
    // case 4), so none of it takes a constructor argument.

    /** The section this screen shows: null until syncDiscoverSection has found it. */
    val discoverSection: StateFlow<DiscoverSection?>
        get() = selectedChatbot

    /** The section's chatbots, with the favorite state ChatbotFavoriteAction sets on them. */
    val sectionAvailableChatbots: Flow<List<Chatbot>> = selectedChatbot.map { section -> section?.chatbots ?: emptyList() }

    /** Whether the user is pro ([isPremium]: false while the subscription is not known). */
    val isUserPro: StateFlow<Boolean>
        get() = isPremium

    /** The app's analytics, for the section's view event (sectSeeAllView). */
    val analytics = Analytics()

    /**
     * The free entry to pro chatbots: the reviewer flag ([isSignedIn], UserFlowHolder.flow) and the
     * remote "freeEntry" flag (FreeEntryFlagProvider), as the discover screen's click handler reads
     * them.
     */
    fun hasFreeEntry(): Boolean = isSignedIn.value && FreeEntryFlagProvider(this)()
}
