/*
 * Draws a special-offer paywall from a subscription result that is null while loading, a success
 * holding plans, or a failure. Pro users get onDismiss fired once and nothing is drawn. Otherwise
 * it shows a background and a column of footer, offer image, countdown, price card and purchase
 * controls, with the error view laid over them on failure. The showDialog state is shared: the
 * footer's close button raises a confirmation dialog whose callbacks clear it. Every purchase path
 * buys the id of the same chosen plan.
 */
package ai.echo.core.ui.component

import ai.echo.config.EchoAppConfig
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.unit.dp
import app.resources.StringIds
import billing.SubscriptionPlan
import drawables.DrawableIds
import images.PaywallImage
import modifiers.endPadding
import modifiers.startPadding
import modifiers.visibleIf
import strings.stringResource
import kotlin.time.DurationUnit

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun SpecialOfferPaywallContent(
    onDismiss: () -> Unit,
    uiState: MutableState<PaywallUiState>,
    subscriptionResult: Result<List<SubscriptionPlan>>?,
    actions: PaywallActions,
    paddings: androidx.compose.foundation.layout.PaddingValues,
    context: android.content.Context,
    hostService: androidx.compose.ui.platform.g2_2,
    config: EchoAppConfig,
    showDialog: MutableState<Boolean>
) {
    // A null result means the plans are still loading, which counts as no error.
    val isSubscriptionError = subscriptionResult?.isFailure == true

    if (uiState.value.isUserPro) {
        // Dismissing from a keyed effect runs after composition rather than during it, and runs
        // again only if a different onDismiss is passed; the return keeps the paywall from drawing
        // in the meantime.
        LaunchedEffect(onDismiss) {
            onDismiss()
        }
        return
    }

    Box(modifier = Modifier) {
        // Blurs the paywall while the error view is shown on top of it
        Box(modifier = com.skydoves.cloudy.b_2.a(isSubscriptionError, null)) {
            PaywallImage(
                DrawableIds.paywall_special_offer_background,
                modifier = Modifier.matchParentSize(),
                contentScale = androidx.compose.ui.layout.h_2.f
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .then(
                        // Swallows all touches while a purchase is running
                        if (uiState.value.purchaseInProgress) Modifier.pointerInteropFilter { true } else Modifier
                    ),
                horizontalAlignment = androidx.compose.ui.b_2.z
            ) {
                // The footer shows while loading and on success, and is hidden once loading fails.
                // Its close action does not leave directly but opens the confirmation dialog
                // further down.
                if (subscriptionResult == null || subscriptionResult.isSuccess) {
                    RestoreFooter(
                        isLoading = subscriptionResult != null && subscriptionResult.isSuccess,
                        onClose = { showDialog.value = true },
                        onRestore = actions.restoreSubscriptions,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                            .padding(
                                start = paddings.startPadding(),
                                top = paddings.calculateTopPadding(),
                                end = paddings.endPadding()
                            )
                    )
                }
                PaywallImage(
                    DrawableIds.paywall_special_offer_content,
                    modifier = androidx.compose.foundation.layout.u_2.a(
                        Modifier.visibleIf(subscriptionResult != null && subscriptionResult.isSuccess)
                    )
                        .fillMaxWidth()
                        .padding(horizontal = 48.dp),
                    alignment = androidx.compose.ui.b_2.t
                )

                // The countdown appears only when an offer is active, and its duration is cut down
                // to whole seconds, so 90.7 s shows as 90.
                uiState.value.specialOfferState?.let { specialOffer ->
                    SeeAllButton(
                        remainingTime = specialOffer.remainingDuration.toLong(DurationUnit.SECONDS).toInt(),
                        modifier = Modifier
                            .visibleIf(subscriptionResult != null && subscriptionResult.isSuccess)
                            .padding(start = 32.dp, top = 16.dp, end = 32.dp)
                    )
                }

                // Without loaded plans (while loading, on failure or with an empty list), the
                // first default plan is used so the price card can still be laid out. Only the
                // first plan is ever offered.
                val subscriptions = subscriptionResult?.getOrNull()
                val currentSubscription = subscriptions?.firstOrNull() ?: defaultSubscriptions.first()
                // The plan's period is compared with three fixed values, each of which picks a
                // price string; any other period throws from inside composition.
                val defaultPrice = when (currentSubscription.subscriptionPeriod) {
                    ui.c_2(7, 3, 0) -> StringIds.paywall_weekly_price
                    ui.c_2(0, 5, 0) -> StringIds.paywall_monthly_price
                    ui.c_2(0, 6, 0) -> StringIds.paywall_yearly_price
                    else -> error("Unexpected subscription")
                }
                // The doubled price is shown as the regular price next to the offer
                val price = stringResource(
                    defaultPrice,
                    currentSubscription.copy(price = currentSubscription.price * 2).format()
                )
                // The offer price uses the plan unchanged, so a plan priced 4.99 shows 4.99 as the
                // offer and 9.98 as the old price.
                val specialPrice = stringResource(defaultPrice, currentSubscription.format())
                // With no trial the day count falls back to 0, and hasTrial below tells the card
                // whether a trial exists at all.
                val trialDays = stringResource(
                    StringIds.paywall_trial_with_day_info,
                    currentSubscription.trialDays?.b ?: 0
                )

                // Tapping the card buys the same plan as the purchase button, which is the default
                // plan's id if plans have not loaded.
                SpecialOfferPriceCard(
                    price = specialPrice,
                    oldPrice = price,
                    hasTrial = currentSubscription.trialDays != null,
                    trialText = trialDays,
                    onClick = {
                        actions.purchase.invoke(context, currentSubscription.id)
                    },
                    modifier = Modifier
                        .padding(start = paddings.startPadding(), end = paddings.endPadding())
                        .padding(start = 32.dp, top = 16.dp, end = 32.dp)
                        .visibleIf(subscriptionResult == null || subscriptionResult.isSuccess)
                        .loadingPlaceholder(subscriptionResult == null, priceCardShape)
                        .fillMaxWidth()
                )

                // Its visibility is tied to the absence of an error, and its height is fixed at
                // 120 dp.
                PurchaseContent(
                    isLoading = uiState.value.purchaseInProgress,
                    title = stringResource(StringIds.special_paywall_action_button),
                    trialDays = null,
                    hasTrial = currentSubscription.trialDays != null,
                    isConsumption = false,
                    buttonEnabled = subscriptionResult == null,
                    onPurchase = {
                        actions.purchase.invoke(context, currentSubscription.id)
                    },
                    onShowTerms = {
                        actions.openTermsOfUse(hostService, config)
                    },
                    onShowPrivacy = {
                        actions.openPrivacyPolicy(hostService, config)
                    },
                    modifier = Modifier
                        .visibleIf(!isSubscriptionError)
                        .padding(start = 32.dp, top = 16.dp, end = 32.dp)
                        .padding(
                            start = paddings.startPadding(),
                            end = paddings.endPadding(),
                            bottom = paddings.calculateBottomPadding()
                        )
                        .height(120.dp),
                    isSpecialOffer = true,
                )

                // Each dialog callback clears the flag first. Confirm then buys the plan, decline
                // leaves the paywall through onDismiss, and a plain dismiss only closes the
                // dialog.
                if (showDialog.value) {
                    SpecialPaywallScreen(
                        onDismiss = { showDialog.value = false },
                        onConfirm = {
                            showDialog.value = false
                            actions.purchase.invoke(context, currentSubscription.id)
                        },
                        onDecline = {
                            showDialog.value = false
                            onDismiss()
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }

        // It is drawn after the blurred box inside the outer Box, so the error view sits on top of
        // it.
        if (isSubscriptionError) {
            // Keyed on Unit, the error is tracked once each time this branch enters composition,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                actions.trackSubscriptionsError()
            }
            // The non-null assertion holds because isSubscriptionError is only true for a non-null
            // failed result.
            val error = subscriptionResult?.exceptionOrNull()!!
            PaywallError(
                error = error,
                onRestore = actions.restoreSubscriptions,
                onRetry = actions.loadSubscriptions,
                paddings = paddings
            )
        }
    }
}
