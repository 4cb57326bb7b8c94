/*
 * A Function2 whose kind field picks one of two dialog composables in ChatComponents: kind 0
 * renders TryDialog and any other value renders UpgradeDialog. Both receive the same captured
 * enabled flag, two callbacks and Modifier plus the Composer, so one class serves both dialogs
 * with identical argument shapes.
 */
package ai.echo.feature.chat.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatClickWrapper implements Function2 {
    /**
     * Set only by the constructor's last parameter; 0 selects TryDialog, and every other value,
     * for example 1 or -5, selects UpgradeDialog.
     */
    public final int kind;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;

    public ChatClickWrapper(boolean enabled, Function0 onClick, Function0 onLongClick, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // In both branches the last argument is d0 of the constant 1, not the int passed
                // to invoke.
                int changedFlags = androidx.compose.runtime.v_2.d0(1);
                Function0 onLongClick = this.onLongClick;
                Modifier modifier = this.modifier;
                ChatComponents.TryDialog(this.enabled, this.onClick, onLongClick, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags2 = androidx.compose.runtime.v_2.d0(1);
                Function0 onLongClick2 = this.onLongClick;
                Modifier modifier2 = this.modifier;
                ChatComponents.UpgradeDialog(this.enabled, this.onClick, onLongClick2, modifier2, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
