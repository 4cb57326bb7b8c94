/*
 * Builds a lookup table from an OnboardingPaywallType ordinal to a branch number, with one slot
 * per constant. Every slot except index 1 stays 0.
 */
package ai.echo.core.ui.component;

import ai.echo.core.data.model.OnboardingPaywallType;
import paywall.OnboardingPaywallTypeCompanion;

public abstract class PaywallTypeWhenMappings {
    public static final int[] $SwitchMap$ai$echo$core$data$model$OnboardingPaywallType;

    static {
        int[] mappings = new int[OnboardingPaywallType.values().length];
        // A NoSuchFieldError raised inside this block is swallowed, which leaves every slot at 0.
        try {
            OnboardingPaywallTypeCompanion companion = OnboardingPaywallType.Companion;
            // The paywall type with ordinal 1 maps to branch 1.
            mappings[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ai$echo$core$data$model$OnboardingPaywallType = mappings;
    }
}
