/*
 * Exposes the discover screen's state as StateFlows in viewModelScope and starts its loading work.
 * Sections live in selectedChatbot and are read through sections, which turns null into an empty
 * list. Chatbots, subscription and sign-in state are derived from repository flows. Favorite
 * changes go through FavoriteToggleHandler, with a Boolean giving the direction.
 */
package ai.echo.feature.discover

import ai.core.payment.PaymentFlowMapper
import ai.core.payment.PaymentRepositoryImpl
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.data.repository.ChatbotsRepositoryImpl
import ai.echo.core.data.user.UserFlowHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.l0_2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.chat.model.Chatbot
import app.chat.model.DiscoverSection
import com.elvalia.remoteconfiglib.RemoteConfig
import ai.echo.feature.discover.syncDiscoverSections as syncSections

public class DiscoverViewModel(
    public val chatbotsRepository: ChatbotsRepositoryImpl,
    paymentRepository: PaymentRepositoryImpl,
    userRepository: UserFlowHolder,
    public val remoteConfigRepository: RemoteConfigRepositoryImpl,
) : ViewModel() {

    /**
     * Null until written; sections maps null to an empty list, so only this flow can tell
     * not-yet-loaded apart from an empty catalog.
     */
    public val selectedChatbot = MutableStateFlow<List<DiscoverSection>?>(null)
    public val selectedChatbotState = selectedChatbot.asStateFlow()

    /**
     * PaymentFlowMapper wraps the repository's chatbots flow with 8, and the shared state starts
     * as null until the first emission.
     */
    public val chatbots = PaymentFlowMapper<Chatbot?>(chatbotsRepository.chatbots, 8).stateIn(
        viewModelScope,
        l0_2.a(2),
        null,
    )

    /**
     * Only an exact true counts as subscribed, so null and false both give false, which is also
     * the starting value.
     */
    public val isSubscribed = PaymentFlowMapper<Boolean?>(paymentRepository.subscriptionFlow(), 9).map { it == true }.stateIn(
        viewModelScope,
        l0_2.a,
        false,
    )

    /**
     * Starts as true, so the screen treats the user as signed in until the user flow emits.
     */
    public val isSignedIn = userRepository.flow.stateIn(
        viewModelScope,
        l0_2.a,
        true,
    )

    // Written from the discover screen's callers (DiscoverKt, DiscoverRoute.kt, DiscoverActions).

    /** The catalog's sections as the screen lists them: none until the first sync. */
    public val sections: StateFlow<List<DiscoverSection>> =
        selectedChatbot.map { it.orEmpty() }.stateIn(viewModelScope, l0_2.a, emptyList())

    /** The remote config that DiscoverActions reads the "freeEntry" flag from. */
    public val remoteConfig: RemoteConfig.Companion get() = RemoteConfig

    /** Loads the catalog's sections into [selectedChatbot] (see SyncDiscoverSections.kt). */
    public fun syncDiscoverSections() {
        // Each call starts a separate coroutine in viewModelScope, so a running sync is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch { syncSections() }
    }

    /**
     * Both favorite methods build a new FavoriteToggleHandler on each call and differ only in the
     * Boolean passed with the ViewModel.
     */
    public fun favoriteChatbot(chatbot: Chatbot): Unit = FavoriteToggleHandler(this, true)(chatbot)

    public fun unfavoriteChatbot(chatbot: Chatbot): Unit = FavoriteToggleHandler(this, false)(chatbot)
}
