/*
 * Defers one of three small composables until Compose invokes it. Kind 0 draws IconActionButton
 * and kind 1 draws ActionButton, both taking content as a Function0. Any other kind draws
 * StatusLabel with content as a String and the modifier cast to androidx.compose.ui.l_2. The
 * caller must store a content of the type its kind expects, or invoke throws ClassCastException.
 */
package ai.echo.feature.ancestryanalyzer.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final androidx.compose.ui.o modifier;

    public SectionContentLambda(Object content, androidx.compose.ui.o modifier, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int labelFlags;
        final int buttonFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // Both button branches derive their changed value from 55 and the label branch
                // from 1; the constructor's flags argument is not used.
                buttonFlags = RecomposeScopeImplKt.updateChangedFlags(55);
                ChatComponentsKt.IconActionButton((Function0)this.content, this.modifier, composer, buttonFlags);
                break;
            case 1:
                buttonFlags = RecomposeScopeImplKt.updateChangedFlags(55);
                ChatComponentsKt.ActionButton((Function0)this.content, this.modifier, composer, buttonFlags);
                break;
            default:
                labelFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ChatComponentsKt.StatusLabel((String)this.content, (androidx.compose.ui.l_2)this.modifier, composer, labelFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
