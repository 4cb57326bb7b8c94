/*
 * Renders one of three action buttons when called with a composer and an Integer. The constructor
 * captures a click callback, a modifier, an alignment and a kind. invoke picks the target function
 * by kind and passes it the same three values plus the composer. Kind 0 goes to
 * PaywallComponentsKt.PaywallActionButton, kind 1 to ChatComponentsKt.ActionButton, and every
 * other kind to ChatComponentsKt.SecondaryActionButton.
 */
package ai.echo.core.ui.component;

import ai.echo.feature.chat.component.ChatComponentsKt;
import alignment.ContentAlignment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionContentWrapper implements Function2 {

    /**
     * Chooses the branch in invoke and is fixed at construction, so one instance always draws the
     * same button.
     */
    public final int kind;
    public final Function0 onAction;
    public final androidx.compose.ui.Modifier modifier;
    public final ContentAlignment alignment;

    public ActionContentWrapper(Function0 onAction, androidx.compose.ui.Modifier modifier, ContentAlignment alignment, int i, int kind) {
        this.kind = kind;

        this.onAction = onAction;
        this.modifier = modifier;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {


        int kind = this.kind;
        // obj must be an androidx.compose.runtime.j_2, or this cast throws ClassCastException
        // before any branch runs.
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;

        // Each branch first casts obj2 to Integer and calls getClass, which throws if obj2 is null
        // or another type; its value is not read further.
        switch (kind) {
            case 0:
                ((Integer) obj2).getClass();
                int changedFlags = androidx.compose.runtime.v_2.d0(49);
                PaywallComponentsKt.PaywallActionButton(this.onAction,
                        this.modifier,
                        this.alignment,
                        composer,
                        changedFlags
                );
                return Unit.INSTANCE;

            case 1:
                ((Integer) obj2).getClass();
                int changedFlags2 = androidx.compose.runtime.v_2.d0(1);
                ChatComponentsKt.ActionButton(
                        this.onAction,
                        this.modifier,
                        this.alignment,
                        composer,
                        changedFlags2
                );
                return Unit.INSTANCE;

            // Any kind other than 0 or 1, for example 2 or -1, lands here.
            default:
                ((Integer) obj2).getClass();
                int changedFlags3 = androidx.compose.runtime.v_2.d0(1);
                ChatComponentsKt.SecondaryActionButton(
                        this.onAction,
                        this.modifier,
                        this.alignment,
                        composer,
                        changedFlags3
                );
                return Unit.INSTANCE;
        }
    }
}
