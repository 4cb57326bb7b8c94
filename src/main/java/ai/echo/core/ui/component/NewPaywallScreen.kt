/*
 * NewPaywallScreen hands the choice of paywall to PaywallRouter.paywallRoute, passing the origin,
 * the screen and onDismiss. OnboardingPaywall builds an ImagePaywall under the source "onboarding"
 * with ImagePaywallHeader as its content.
 */
package ai.echo.core.ui.component

import ai.echo.core.data.model.OnboardingPaywallType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import app.helpers.PaywallRouter

/**
 * The paywall for [paywallOrigin] shown as a page of [screen] (the onboarding pager): the paywall
 * router's screen for that id, which [onDismiss] closes.
 */
@Composable
fun NewPaywallScreen(
    paywallOrigin: String,
    screen: String,
    onDismiss: () -> Unit,
    canClosePaywall: Boolean,
    onboardingPaywall: Boolean,
    topAlignedDismiss: Boolean,
    content: @Composable () -> Unit,
) {
    PaywallRouter.paywallRoute(paywallOrigin, screen, null, onDismiss, null, null, currentComposer, 0)
}

/**
 * The onboarding paywall for [paywallString] (ogInvisiblePriceGeneric, ogInvisiblePriceHorror): the
 * plans of that paywall under its title, drawn as the image paywalls are; back closes it through
 * [onClosePaywall] while it is the page in focus ([enableCloseBtn]).
 */
@Composable
fun OnboardingPaywall(
    paywallString: String,
    enableCloseBtn: Boolean,
    fetchProducts: Boolean,
    onClosePaywall: () -> Unit,
    onboardingPaywallType: OnboardingPaywallType,
) {
    // ImagePaywall keys its view model on the source, so all calls here in one view model store
    // share a PaywallViewModel made with the first paywallString. When enableCloseBtn is false,
    // back is not intercepted.
    ImagePaywall(
        paywallString, "onboarding", onClosePaywall, Modifier, null, handleBack = enableCloseBtn,
        content = rememberComposableLambda(-1272951484, true) @Composable { ImagePaywallHeader(paywallString) },
    )
}
