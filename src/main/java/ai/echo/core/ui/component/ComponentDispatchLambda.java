/*
 * One Function2 class serves sixteen single-modifier composables. The kind captured at
 * construction selects which one invoke calls, and each gets the same captured modifier, the
 * Composer from the first argument and a d0 value. Kinds 0 to 14 map to fixed targets across
 * paywall, speaking bar, chat, history, image generator and helper composables. Any other kind,
 * including negative values, goes to ComposeHelpers.ThemedIcon.
 */
package ai.echo.core.ui.component;

import ai.echo.feature.ancestryanalyzer.component.ChatComponentsKt;
import ai.echo.feature.chat.component.ChatComponents;
import ai.echo.feature.history.HistoryScreenKt;
import ai.echo.feature.imagegenerator.ImageGeneratorComposeFunctions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.compose.ComposeHelpers;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComponentDispatchLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;

    /**
     * The first int is not stored. Only i2 becomes kind, so the caller's second argument decides
     * which composable runs.
     */
    public ComponentDispatchLambda(int i, int i2, Modifier modifier) {
        this.kind = i2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer p = (Composer) obj;
        ((Number) obj2).intValue();
        // Each case returns right after its call, so there is no fall-through between branches. A
        // new case needs its own return.
        switch (kind) {
            case 0:
                // Cases 0, 4, 8, 9, 11 and the default pass d0(7); all the others pass d0(1). Keep
                // each case paired with its own value when moving branches.
                int changed = androidx.compose.runtime.v_2.d0(7);
                PaywallComponentsKt.CancelledMessageInfo(this.modifier, p, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = androidx.compose.runtime.v_2.d0(1);
                PaywallComponentsKt.ProBadge(this.modifier, p, changed2);
                return Unit.INSTANCE;
            case 2:
                int changed3 = androidx.compose.runtime.v_2.d0(1);
                PaywallComponentsKt.GenericPaywall(this.modifier, p, changed3);
                return Unit.INSTANCE;
            case 3:
                int changed4 = androidx.compose.runtime.v_2.d0(1);
                PaywallComponentsKt.ImageGeneratorPaywall(this.modifier, p, changed4);
                return Unit.INSTANCE;
            case 4:
                int changed5 = androidx.compose.runtime.v_2.d0(7);
                SpeakingBar.Equalizer(this.modifier, p, changed5);
                return Unit.INSTANCE;
            case 5:
                int changed6 = androidx.compose.runtime.v_2.d0(1);
                SpeakingBar.AnimatedReadingText(this.modifier, p, changed6);
                return Unit.INSTANCE;
            case 6:
                int changed7 = androidx.compose.runtime.v_2.d0(1);
                PaywallScreenKt.ColonLabel(this.modifier, p, changed7);
                return Unit.INSTANCE;
            case 7:
                int changed8 = androidx.compose.runtime.v_2.d0(1);
                PaywallDialogsKt.DividerSpacer(this.modifier, p, changed8);
                return Unit.INSTANCE;
            case 8:
                int changed9 = androidx.compose.runtime.v_2.d0(7);
                // Case 8 calls the CancelledMessageInfo from the ancestryanalyzer package, not the
                // PaywallComponentsKt one used by case 0. Both take modifier, Composer and the d0
                // value.
                ChatComponentsKt.CancelledMessageInfo(this.modifier, p, changed9);
                return Unit.INSTANCE;
            case 9:
                int changed10 = androidx.compose.runtime.v_2.d0(7);
                ChatComponents.LoadingIndicator(this.modifier, p, changed10);
                return Unit.INSTANCE;
            case 10:
                int changed11 = androidx.compose.runtime.v_2.d0(1);
                HistoryScreenKt.EmptyHistory(this.modifier, p, changed11);
                return Unit.INSTANCE;
            case 11:
                int changed12 = androidx.compose.runtime.v_2.d0(7);
                ImageGeneratorComposeFunctions.PlaceholderBox(this.modifier, p, changed12);
                return Unit.INSTANCE;
            case 12:
                int changed13 = androidx.compose.runtime.v_2.d0(1);
                ComposeHelpers.SeparatorLine(this.modifier, p, changed13);
                return Unit.INSTANCE;
            case 13:
                int changed14 = androidx.compose.runtime.v_2.d0(1);
                // Cases 13 and 14 call g.F and o.H with the same modifier, Composer and d0(1)
                // shape as the other branches.
                coil3.network.g.F(this.modifier, p, changed14);
                return Unit.INSTANCE;
            case 14:
                int changed15 = androidx.compose.runtime.v_2.d0(1);
                com.google.android.gms.internal.play_billing.o.H(this.modifier, p, changed15);
                return Unit.INSTANCE;
            // The default covers kind 15 and every value outside 0 to 14. An unexpected kind
            // therefore calls ThemedIcon instead of throwing.
            default:
                int changed16 = androidx.compose.runtime.v_2.d0(7);
                ComposeHelpers.ThemedIcon(this.modifier, p, changed16);
                return Unit.INSTANCE;
        }
    }
}
