/*
 * Defers a call to one of nine single-modifier composables until Compose invokes it with a
 * Composer and an Integer. The variant set at construction picks the target: 0 the listening text,
 * 1 and 2 the two chat failure messages, 3 the paywall network failure content, and 4 the paywall
 * placeholder. 5 is the chat skeleton, 6 the image generator header, 7 its themed surface, and any
 * other value the f_2.a call. Every branch passes the stored modifier and the fixed value 1.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DispatchLambda2 implements Function2 {
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The variant comes from the second int; for example, DispatchLambda2(x, 3, m) later shows the
     * network failure content with modifier m.
     */
    public DispatchLambda2(int i, int i2, androidx.compose.ui.Modifier modifier) {
        this.variant = i2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composerScope = (Composer) obj;
                ((Integer) obj2).getClass();
                MessageInputLayoutKt.listeningText(this.modifier, composerScope, v_2.d0(1));
                return Unit.INSTANCE;
            case 1:
                Composer composerScope2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ChatComponents.FailureMessage(this.modifier, composerScope2, v_2.d0(1));
                return Unit.INSTANCE;
            case 2:
                Composer composerScope3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ChatComponents.FailureMessageAlt(this.modifier, composerScope3, v_2.d0(1));
                return Unit.INSTANCE;
            case 3:
                Composer composerScope4 = (Composer) obj;
                ((Integer) obj2).getClass();
                PaywallComponents.NetworkFailureContent(this.modifier, composerScope4, v_2.d0(1));
                return Unit.INSTANCE;
            case 4:
                Composer composerScope5 = (Composer) obj;
                ((Integer) obj2).getClass();
                PaywallScreenKt.PaywallPlaceholder(this.modifier, composerScope5, v_2.d0(1));
                return Unit.INSTANCE;
            case 5:
                Composer composerScope6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Cases 5 to 7 call composables from the chat and image generator feature
                // packages, not from this package's ChatComponents.
                ai.echo.feature.chat.component.ChatComponents.Skeleton(this.modifier, composerScope6, v_2.d0(1));
                return Unit.INSTANCE;
            case 6:
                Composer composerScope7 = (Composer) obj;
                ((Integer) obj2).getClass();
                ai.echo.feature.imagegenerator.ImageGeneratorComposeFunctions.ImageGeneratorHeader(this.modifier, composerScope7, v_2.d0(1));
                return Unit.INSTANCE;
            case 7:
                Composer composerScope8 = (Composer) obj;
                ((Integer) obj2).getClass();
                ai.echo.feature.imagegenerator.ImageGeneratorComposeFunctions.ThemedSurface(this.modifier, composerScope8, v_2.d0(1));
                return Unit.INSTANCE;
            // Negative values and anything above 7 reach this branch.
            default:
                Composer composerScope9 = (Composer) obj;
                ((Integer) obj2).getClass();
                android.support.v4.media.session.f_2.a(this.modifier, composerScope9, v_2.d0(1));
                return Unit.INSTANCE;
        }
    }
}
