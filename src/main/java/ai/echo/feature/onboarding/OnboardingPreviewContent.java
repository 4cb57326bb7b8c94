/*
 * Composable content with two shared instances, kind 0 and kind 1, whose branches are identical:
 * each either skips via N() or renders PaywallComponentsKt.GenericPaywall with a null first
 * argument. Neither instance captures any state, so both can be shared statically.
 */
package ai.echo.feature.onboarding;

import ai.echo.core.ui.component.PaywallComponentsKt;

import kotlin.Unit;

public final class OnboardingPreviewContent implements di.n {
    public static final OnboardingPreviewContent defaultInstance = new OnboardingPreviewContent(0);
    public static final OnboardingPreviewContent alternateInstance = new OnboardingPreviewContent(1);
    public final int kind;

    public OnboardingPreviewContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.j_2 composerScope = (androidx.compose.runtime.j_2) composerArg;
                    androidx.compose.runtime.n composer1;
                    // Rendering is skipped only when the low two bits of changedArg equal 2 and
                    // A() returns true; otherwise GenericPaywall is composed, so a changed value
                    // of 0 always composes.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composer1 = (androidx.compose.runtime.n) composerScope).A()) {
                        composer1.N();
                    } else {
                        PaywallComponentsKt.GenericPaywall(null, composerScope, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.j_2 composerScope = (androidx.compose.runtime.j_2) composerArg;
                    androidx.compose.runtime.n composer1;
                    // Same test and same call as the kind 0 branch, so the choice of instance does
                    // not change the output.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composer1 = (androidx.compose.runtime.n) composerScope).A()) {
                        composer1.N();
                    } else {
                        PaywallComponentsKt.GenericPaywall(null, composerScope, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
