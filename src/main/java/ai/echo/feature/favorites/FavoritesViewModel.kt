package ai.echo.feature.favorites

import ai.core.payment.PaymentFlowMapper
import ai.core.payment.PaymentRepositoryImpl
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.data.repository.ChatbotsRepositoryImpl
import ai.echo.core.data.user.UserFlowHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.Chatbot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.l0_2
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The favorites screen's state: the favorite chatbots (filled by syncFavoriteChatbots, changed in
 * place by ChatbotToggleAction), whether the user is pro, and whether the free entry is closed to
 * the user. Built by its constructor (app/di/FeatureFactory case 6).
 */
class FavoritesViewModel(
    val chatbots: ChatbotsRepositoryImpl,
    paymentRepository: PaymentRepositoryImpl,
    userRepository: UserFlowHolder,
    val remoteConfig: RemoteConfigRepositoryImpl,
) : ViewModel() {
    /** Null until the first sync; then the favorite chatbots, newest favorite first. */
    val mutableState = MutableStateFlow<List<Chatbot>?>(null)
    val state: StateFlow<List<Chatbot>?> = mutableState.asStateFlow()

    /**
     * The subscription's pro flag through FavoritesMapCollector (PaymentFlowMapper kind 11); false
     * while the subscription is not known yet (the collector passes null then).
     */
    val isPremium: StateFlow<Boolean> = proFlag(PaymentFlowMapper(paymentRepository.subscriptionFlow(), 11))
        .map { isPro -> isPro == true }
        .stateIn(viewModelScope, l0_2.a, false)

    /**
     * True when the free entry is closed to this user. Nothing in the app records a used free
     * entry: the free entry is the app check's reviewer flag (UserFlowHolder.flow), as the discover,
     * section and history screens read it, so this is that flag negated. It starts false, as their
     * flag starts true, until the app check's data arrives.
     */
    val hasUsedFreeEntry: StateFlow<Boolean> =
        userRepository.flow.map { isReviewer -> !isReviewer }
            .stateIn(viewModelScope, l0_2.a, false)

    /** Loads the favorite chatbots into [state] (see syncFavoriteChatbots). */
    fun syncFavoriteChatbots() {
        ai.echo.feature.favorites.syncFavoriteChatbots(this)
    }

    /** Gives the Java mapper's flow its element type: FavoritesMapCollector emits Boolean?. */
    private fun proFlag(flow: Flow<Boolean?>): Flow<Boolean?> = flow
}
