package ai.echo.feature.discover

import ai.core.payment.PaymentFlowMapper
import ai.core.payment.PaymentRepositoryImpl
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.data.repository.ChatbotsRepositoryImpl
import ai.echo.core.data.user.UserFlowHolder
import androidx.lifecycle.r0_2
import androidx.lifecycle.u_2
import kotlinx.coroutines.flow.f0_2
import kotlinx.coroutines.flow.h_2
import kotlinx.coroutines.flow.l0_2

/**
 * Every state flow below is scoped to this view model and stops with it.
 */
public class DiscoverViewModel(
    public val chatbotsRepository: ChatbotsRepositoryImpl,
    paymentRepository: PaymentRepositoryImpl,
    userRepository: UserFlowHolder,
    public val remoteConfigRepository: RemoteConfigRepositoryImpl,
) : r0_2() {

    /**
     * No chatbot is selected at the start. selectedChatbotState exposes the same flow as
     * read-only.
     */
    public val selectedChatbot = h_2.b(null)
    public val selectedChatbotState = f0_2(selectedChatbot)

    /**
     * The chatbot list is null until the first emission, and the 2 passed to l0_2.a sets when
     * sharing starts and stops.
     */
    public val chatbots = h_2.r(
        PaymentFlowMapper(chatbotsRepository.chatbots, 8),
        u_2.j(this),
        l0_2.a(2),
        null,
    )

    /**
     * This is false until the subscription flow emits.
     */
    public val isSubscribed = h_2.r(
        PaymentFlowMapper(paymentRepository.subscription(), 9),
        u_2.j(this),
        l0_2.a,
        false,
    )

    /**
     * This is true until the signed-in flow emits, so a signed-out user may briefly be treated as
     * signed in.
     */
    public val isSignedIn = h_2.r(
        userRepository.signedIn,
        u_2.j(this),
        l0_2.a,
        true,
    )
}
