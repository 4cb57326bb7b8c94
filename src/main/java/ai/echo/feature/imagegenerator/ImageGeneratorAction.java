/*
 * Packs four no-argument callbacks into one class and picks one by an integer kind fixed at
 * construction. Kinds 0 and 1 wrap state in a coroutine block and pass it with target to d0_2.w.
 * Kind 2 clears a flag and then runs a callback, and every other kind calls b() on a focus object
 * and then sets a flag.
 */
package ai.echo.feature.imagegenerator;

import ai.echo.core.ui.component.SheetState;

import androidx.compose.runtime.c1_2;

import kotlinx.coroutines.d0_2;

public final class ImageGeneratorAction implements di.a_2 {
    public final int kind;
    /**
     * Both target and state are cast in invoke to the types the chosen kind expects, so objects
     * that do not match fail with ClassCastException only when invoked.
     */
    public final Object target;
    public final Object state;

    public ImageGeneratorAction(int kind, Object target, Object state) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // kind selects which of the captured actions runs
        switch (kind) {
            case 0:
                {
                    ImageGeneratorScreenKt$ImageGeneratorScreen$10$2$1$1 block = new ImageGeneratorScreenKt$ImageGeneratorScreen$10$2$1$1((SheetState) state,
                            null);
                    d0_2.w((kotlinx.coroutines.c0_2) this.target, null, block, 3);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    MessageListLayoutKt$MessageListLayout$2$2$1$1 block = new MessageListLayoutKt$MessageListLayout$2$2$1$1((androidx.compose.foundation.lazy.n) state,
                            null);
                    d0_2.w((oi.c_2) this.target, null, block, 3);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    ((c1_2) state).setValue(Boolean.FALSE);
                    ((di.a_2) this.target).invoke();
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    ((androidx.compose.ui.focus.h_2) (androidx.compose.ui.focus.f_2) this.target).b();
                    Boolean value = Boolean.TRUE;
                    ((c1_2) state).setValue(value);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
