/*
 * Replays a paywall composable with captured arguments. The constructor that takes a String type
 * sets kind 0, and invoke then calls PaywallComponents.SubscriptionItem. The constructor that
 * takes an OnboardingPaywallType sets kind 1, and invoke then calls
 * PaywallComponents2.OnboardingPaywall. The paywallType and modifier fields are shared between
 * kinds, so invoke casts them back to what that constructor stored.
 */
package ai.echo.core.ui.component;

import ai.echo.core.data.model.OnboardingPaywallType;
import functions.Function0;
import functions.Function2;
import kotlin.Unit;

public final class PaywallContent2 implements Function2 {

    public final int kind;
    public final String title;
    public final boolean showCloseButton;
    public final boolean highlighted;
    public final Function0 onClick;
    /**
     * Holds a String for kind 0 and an OnboardingPaywallType for kind 1.
     */
    public final Object paywallType;

    public final androidx.compose.ui.o modifier;


    /**
     * The two constructors are told apart by their fourth and fifth parameter types, so swapping
     * onClick and paywallType selects the other constructor.
     */
    public PaywallContent2(String title, boolean showCloseButton, boolean highlighted, Function0 onClick, OnboardingPaywallType paywallType, androidx.compose.ui.l_2 modifier, int i) {
        this.kind = 1;
        this.title = title;
        this.showCloseButton = showCloseButton;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.paywallType = paywallType;
        this.modifier = modifier;
    }

    public PaywallContent2(String title, boolean showCloseButton, boolean highlighted, String paywallType, Function0 onClick, androidx.compose.ui.o modifier, int i) {
        this.kind = 0;
        this.title = title;
        this.showCloseButton = showCloseButton;
        this.highlighted = highlighted;
        this.paywallType = paywallType;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
                ((Integer) obj2).intValue();
                PaywallComponents.SubscriptionItem(this.title, this.showCloseButton, this.highlighted, (String) this.paywallType, this.onClick, this.modifier, composer, androidx.compose.runtime.v_2.d0(1));
                return Unit.INSTANCE;
            // Every kind except 0 ends here, and the modifier is cast back to
            // androidx.compose.ui.l_2, the type the kind-1 constructor received.
            default:
                androidx.compose.runtime.j_2 composer2 = (androidx.compose.runtime.j_2) obj;
                ((Integer) obj2).intValue();
                PaywallComponents2.OnboardingPaywall(this.title, this.showCloseButton, this.highlighted, this.onClick, (OnboardingPaywallType) this.paywallType, (androidx.compose.ui.l_2) this.modifier, composer2, androidx.compose.runtime.v_2.d0(433));

                return Unit.INSTANCE;
        }
    }
}
