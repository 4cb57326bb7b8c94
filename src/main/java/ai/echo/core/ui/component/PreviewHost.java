/*
 * Draws the speaking bar's stop control from a stored onStop callback and modifier. Mode 0 calls
 * SpeakingBar.StopButton, and any other mode calls SpeakingBar.StopIconButton.
 */
package ai.echo.core.ui.component;

public final class PreviewHost implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function0 onStop;

    public PreviewHost(kotlin.jvm.functions.Function0 onStop, androidx.compose.ui.Modifier modifier, int changed, int mode) {
        this.mode = mode;
        this.onStop = onStop;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        switch (this.mode) {
            // The second argument must be an Integer. Both branches pass changed bits built from
            // the constant 1, along with the same onStop and modifier.
            case 0:
                ((Integer) changedArg).getClass();
                int i = androidx.compose.runtime.v_2.d0(1);
                SpeakingBar.StopButton(this.onStop, this.modifier, composer, i);
                break;
            default:
                ((Integer) changedArg).getClass();
                int i2 = androidx.compose.runtime.v_2.d0(1);
                SpeakingBar.StopIconButton(this.onStop, this.modifier, composer, i2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Set only by the constructor; mode picks the button in invoke().
     */
    public final androidx.compose.ui.Modifier modifier;
    public final int mode;
}
