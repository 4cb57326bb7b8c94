/*
 * Turns an OnboardingUiState into the pages shown by OnboardingPager, or finishes at once when
 * there is nothing to show. It checks the nullable flags in order: if both inclusion flags are
 * false it calls onComplete, and if any flag is still null it draws nothing. Otherwise it builds a
 * remembered list of content pages plus an optional paywall page, chosen by the onboarding type.
 * The same onComplete goes to the pager as onFinish, so both ways out end through one callback.
 */
package ai.echo.feature.onboarding

import ai.echo.core.data.model.OnboardingPaywallType
import ai.echo.core.data.model.OnboardingType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.resources.StringIds

class OnboardingContentLambda(
    private val uiState: OnboardingUiState,
    private val onComplete: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        val contentIncluded = uiState.contentIncluded
        val paywallIncluded = uiState.paywallIncluded
        val isPricelessPaywall = uiState.isPricelessPaywall

        // This check runs before the null check, so a null isPricelessPaywall cannot hold back
        // completion when neither content nor paywall is wanted. LaunchedEffect runs onComplete
        // when this branch enters composition and again only if onComplete changes, not on every
        // recomposition.
        if(contentIncluded == false && paywallIncluded == false){
            LaunchedEffect(onComplete) {
                onComplete()
            }
            return
        }

        // In OnboardingViewModel these three flags are first set together on a subscription
        // emission, so null here means not ready yet. Past this line they are smart-cast to
        // Boolean.
        if(contentIncluded == null || paywallIncluded == null || isPricelessPaywall == null)
            return

        val onboardingType = uiState.onboardingType
        // The list is rebuilt only when one of these four keys changes; a new isUserReviewer or
        // onboardingPaywallType alone keeps the earlier list. Example: contentIncluded true with
        // paywallIncluded false gives three content pages, while false with true gives a single
        // PaywallState.
        val items = remember(
            contentIncluded,
            paywallIncluded,
            isPricelessPaywall,
            onboardingType
        ) {
            buildList {
                when(onboardingType){
                    // GROUP_2 uses its own images and texts for all three pages, but the third
                    // page reuses the shared third background. Its paywall keeps the
                    // onboardingPaywallType held in the state.
                    OnboardingType.GROUP_2 -> {
                        if(contentIncluded) {
                            add(
                                OnboardingItem.OnboardingContent(
                                    background = OnboardingResourceIds.onboarding_group_2_background_1,
                                    image = OnboardingResourceIds.onboarding_group_2_image_1,
                                    title = StringIds.onboarding_group_2_title_1,
                                    description = StringIds.onboarding_group_2_description_1
                                )
                            )
                            add(
                                OnboardingItem.OnboardingContent(
                                    background = OnboardingResourceIds.onboarding_group_2_background_2,
                                    image = OnboardingResourceIds.onboarding_group_2_image_2,
                                    title = StringIds.onboarding_group_2_title_2,
                                    description = StringIds.onboarding_group_2_description_2
                                )
                            )

                            add(
                                OnboardingItem.OnboardingContent(
                                    background = OnboardingResourceIds.onboarding_background_3,
                                    image = OnboardingResourceIds.onboarding_group_2_image_3,
                                    title = StringIds.onboarding_group_2_title_3,
                                    description = StringIds.onboarding_group_2_description_3
                                )
                            )
                        }
                        if(paywallIncluded) {
                            // Reviewers get the reviewer paywall in place of this one.
                            add(
                                PaywallState(
                                    isUserReviewer = uiState.isUserReviewer,
                                    isPriceless = isPricelessPaywall,
                                    onboardingPaywallType = uiState.onboardingPaywallType
                                )
                            )
                        }
                    }

                    else -> {
                        // Every other type, DROP included, takes this branch. With DROP the view
                        // model sets contentIncluded false, so only the paywall page is added, if
                        // there is one.
                        if(contentIncluded){
                            add(
                                OnboardingItem.OnboardingContent(
                                    background = OnboardingResourceIds.onboarding_background_1,
                                    image = OnboardingResourceIds.onboarding_image_1,
                                    title = StringIds.onboarding_title_1,
                                    description = StringIds.onboarding_description_1
                                )
                            )
                            add(
                                OnboardingItem.OnboardingContent(
                                    background = OnboardingResourceIds.onboarding_background_2,
                                    image = OnboardingResourceIds.onboarding_image_2,
                                    title = StringIds.onboarding_title_2,
                                    description = StringIds.onboarding_description_2
                                )
                            )
                            add(
                                OnboardingItem.OnboardingContent(
                                    background = OnboardingResourceIds.onboarding_background_3,
                                    image = OnboardingResourceIds.onboarding_image_3,
                                    title = StringIds.onboarding_title_3,
                                    description = StringIds.onboarding_description_3
                                )
                            )
                        }
                        // Outside GROUP_2 the paywall type is fixed to CONTROL, whatever
                        // onboardingPaywallType the state holds.
                        if(paywallIncluded){
                            add(
                                PaywallState(
                                    isUserReviewer = uiState.isUserReviewer,
                                    isPriceless = isPricelessPaywall,
                                    onboardingPaywallType = OnboardingPaywallType.CONTROL
                                )
                            )
                        }
                    }
                }
            }
        }

        // Content pages are added before the paywall, so when a paywall is present it is the last
        // page.
        OnboardingPager(
            items = items,
            onFinish = onComplete
        )
    }
}
