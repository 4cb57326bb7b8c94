/*
 * Builds the onboarding screen state from three sources and stores completion. One coroutine
 * mirrors the saved onboarding-completed preference into completed. Another reads the onboarding
 * type, paywall type, priceless flag and reviewer status once, then sets the inclusion flags from
 * them on each subscription emission. Until that first emission the three nullable flags stay
 * null, which the content composable treats as not ready.
 */
package ai.echo.feature.onboarding

import ai.echo.core.data.model.OnboardingPaywallType
import ai.echo.core.data.model.OnboardingType
import ai.echo.core.data.preferences.PreferencesUpdater
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.data.user.UserFlowHolder
import ai.core.payment.PaymentRepositoryImpl
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import session.SessionState

class OnboardingViewModel(
    internal val preferencesRepository: PreferencesUpdater,
    private val paymentRepository: PaymentRepositoryImpl,
    internal val userRepository: UserFlowHolder,
    private val remoteConfigRepository: RemoteConfigRepositoryImpl,
    sessionState: SessionState,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(
        OnboardingUiState(
            completed = false,
            contentIncluded = null,
            paywallIncluded = null,
            isPricelessPaywall = null,
            onboardingType = OnboardingType.CONTROL,
            onboardingPaywallType = OnboardingPaywallType.CONTROL
        )
    )

    val uiState = mutableUiState.asStateFlow()


    init {
        // Sets loggedIn to true only if it is still null; a value that is already set is left
        // unchanged.
        sessionState.loggedIn.compareAndSet(null, true)

        viewModelScope.launch {
            preferencesRepository.data
                .collect(
                    OnboardingCompletedCollector(
                        upstream = FlowCollector { completed ->
                            mutableUiState.update {
                                // A null flag from the collector is stored as false.
                                it.copy(completed = completed ?: false)
                            }
                        }
                    )
                )
        }

        // These four lookups run one after another before collecting, so their values stay fixed
        // for this collection. Later subscription emissions can change only paywallIncluded.
        viewModelScope.launch {
            val onboardingType = remoteConfigRepository.getOnboardingType()
            val onboardingPaywallType = remoteConfigRepository.getOnboardingPaywallType()
            val isPriceless = remoteConfigRepository.isPricelessPaywall()
            val isReviewer = isUserReviewer()

            paymentRepository.subscriptionFlow()
                .collect(
                    IsUserProCollector(
                        upstream = FlowCollector { isUserPro ->
                            mutableUiState.update {
                                // paywallIncluded is true unless the user is known to be pro, so a
                                // null subscription result also shows the paywall. Example: the
                                // DROP type with a pro user gives both inclusion flags false, and
                                // the content composable then calls onComplete without drawing
                                // anything.
                                it.copy(
                                    onboardingType = onboardingType,
                                    onboardingPaywallType = onboardingPaywallType,
                                    contentIncluded = onboardingType != OnboardingType.DROP,
                                    paywallIncluded = isUserPro != true,
                                    isPricelessPaywall = isPriceless,
                                    isUserReviewer = isReviewer,
                                )
                            }
                        }
                    ),
                )
        }
    }

    /** Stores that onboarding is completed; the route then goes back. */
    fun onCompleted() {
        // The call is launched in viewModelScope, so it is cancelled if the view model is cleared
        // first.
        viewModelScope.launch { markOnboardingCompleted() }
    }
}
