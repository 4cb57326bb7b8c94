/*
 * Maps the names PaywallScreenBody and PaywallContentLambda use onto the composables in
 * PaywallComponentsKt and RestoreDialogKt. Every method is a single static call that passes its
 * arguments in order, changed and default words included. No method keeps state, so the behaviour
 * lives in the callees.
 */
package ai.echo.core.ui.component;

import ai.core.payment.model.SubscriptionPlan;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The paywall composables under the names and in the compiled form (explicit composer, changed
 * and default flags) that PaywallScreenBody and PaywallContentLambda call them by; each hands on
 * to the composable with those parameters.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PaywallScreenCalls {
    // A private constructor keeps this holder of static calls from being instantiated.
    private PaywallScreenCalls() {
    }

    /** The container shown before the plans arrive: PaywallContainer. */
    public static void PaywallLoading(Function0<Unit> onDismiss, Modifier modifier, Function2 content, Composer composer, int changed) {
        PaywallComponentsKt.PaywallContainer(onDismiss, modifier, content, composer, changed);
    }

    public static void ErrorContent(Throwable error, Function0<Unit> onClose, Function0<Unit> onRetry, Modifier modifier, Function2 content, Composer composer, int changed) {
        // Forwards a failure with its close and retry actions to ErrorContent; the content lambda
        // goes through untouched.
        PaywallComponentsKt.ErrorContent(error, onClose, onRetry, modifier, content, composer, changed);
    }

    public static void PaywallLayout(Function2 header, Function2 footer, Modifier modifier, Function2 message, Function2 content, Composer composer, int changed, int defaults) {
        // The defaults word travels with the call, so any slot whose bit is set there is filled by
        // PaywallLayout's own default.
        PaywallComponentsKt.PaywallLayout(header, footer, modifier, message, content, composer, changed, defaults);
    }

    /** The purchase button, its links and the trial note: PurchaseContent. */
    public static void PurchaseFooter(boolean isPurchasing, String text, String subtext, boolean showNoPaymentInfo, boolean hidePurchaseButton, boolean isLoading, Function0<Unit> onPurchaseClick, Function0<Unit> onPrivacyClick, Function0<Unit> onTermsClick, Modifier modifier, boolean showShimmer, Composer composer, int changed, int changed1, int defaults) {
        // Compose packs changed flags for ten parameters into one int, so with eleven parameters
        // showShimmer's flags fall into changed1.
        PaywallComponentsKt.PurchaseContent(isPurchasing, text, subtext, showNoPaymentInfo, hidePurchaseButton, isLoading, onPurchaseClick, onPrivacyClick, onTermsClick, modifier, showShimmer, composer, changed, changed1, defaults);
    }

    /** The plan list: SubscriptionList. */
    public static void PlanSelector(List plans, SubscriptionPlan selected, boolean showTrialInfo, boolean isLoading, Function1 onSelect, Modifier modifier, Composer composer, int changed, int defaults) {
        PaywallComponentsKt.SubscriptionList(plans, selected, showTrialInfo, isLoading, onSelect, modifier, composer, changed, defaults);
    }

    /** The purchase button's text: purchaseButtonText. */
    public static String planPriceText(SubscriptionPlan plan, boolean showTrialButtonText, Composer composer) {
        // Passes changed as 0, so the callee receives no change information about the plan.
        return PaywallComponentsKt.purchaseButtonText(plan, showTrialButtonText, composer, 0);
    }

    /** The line under the purchase button: purchaseButtonSubtext. */
    public static String planPriceDetail(SubscriptionPlan plan, Composer composer) {
        // As in planPriceText, changed is always 0 here.
        return PaywallComponentsKt.purchaseButtonSubtext(plan, composer, 0);
    }

    /** The restore progress and result dialogs: RestoreDialog. */
    public static void RestoreStateContent(RestoreState state, Function0<Unit> onDismiss, Composer composer, int changed) {
        // The state and the dismiss action pass straight to RestoreDialog with the caller's
        // changed flags.
        RestoreDialogKt.RestoreDialog(state, onDismiss, composer, changed);
    }
}
