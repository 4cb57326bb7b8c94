/*
 * Stores four untyped arguments and a kind, then on invoke casts them to the chosen target's types
 * and renders one of four composables. Kind 0 calls ei.a_2.d, 1 calls OnboardingPager, 2 calls
 * SettingsRoute, and any other value calls w.v_2.a. The changed argument of the constructor is not
 * kept; each branch passes a fixed constant to v_2.d0 instead.
 */
package ai.echo.feature.forceupdate;

import ai.echo.app.navigation.NavActionHandler;
import ai.echo.config.AppConfig;
import ai.echo.feature.onboarding.OnboardingKt;
import ai.echo.feature.settings.SettingsComposables;
import ai.echo.feature.settings.SettingsViewModel;

import androidx.compose.animation.core.h0_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.v_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.o;
import androidx.compose.ui.platform.g2_2;

import di.n;

import java.util.List;

import kotlin.Unit;

public final class ForceUpdateLambda
implements n {
    /**
     * Its type depends on kind: PurchaseRequest for 0, List for 1, di.a_2 for 2, and h0_2
     * otherwise.
     */
    public final Object data;
    public final Object extra;
    public final Object modifier;
    public final Object onDismiss;
    public final int kind;

    /**
     * The parameter order differs from the field layout; the second parameter goes into onDismiss,
     * ahead of modifier and extra.
     */
    public ForceUpdateLambda(Object data, Object onDismiss, Object modifier, Object extra, int changed, int kind) {
        this.kind = kind;
        this.data = data;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                j_2 composer = (j_2) object;
                // This branch passes 49 to v_2.d0, while kinds 0 to 2 pass 1.
                int changedFlags = v_2.d0(49);
                w.v_2.a((h0_2) this.data, (di.a_2) this.onDismiss, (o) this.modifier, (androidx.compose.runtime.internal.a_2) this.extra, composer, changedFlags);
                break;
            }
            case 2: {
                j_2 composer = (j_2) object;
                int changedFlags = v_2.d0(1);
                // For kind 2, onDismiss holds a NavActionHandler and extra holds the
                // SettingsViewModel.
                SettingsComposables.SettingsRoute((di.a_2) this.data, (NavActionHandler) this.onDismiss, (l_2) this.modifier, (SettingsViewModel) this.extra, composer, changedFlags);
                break;
            }
            case 1: {
                j_2 composer = (j_2) object;
                int changedFlags = v_2.d0(1);
                OnboardingKt.OnboardingPager((List) this.data, (di.a_2) this.onDismiss, (o) this.modifier, (f.a_2) this.extra, composer, changedFlags);
                break;
            }
            case 0: {
                j_2 composer = (j_2) object;
                int changedFlags = v_2.d0(1);
                // For kind 0, onDismiss holds a g2_2 and modifier holds a p0.a_2, so the field
                // names do not describe these values.
                ei.a_2.d((PurchaseRequest) this.data, (g2_2) this.onDismiss, (p0.a_2) this.modifier, (AppConfig) this.extra, composer, changedFlags);
            }
        }
        // Every branch returns Unit, so the caller gets no result from the rendered content.
        return Unit.INSTANCE;
    }
}
