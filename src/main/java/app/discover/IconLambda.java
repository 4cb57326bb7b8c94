/*
 * Captures the arguments of one InitialState.BasicDialog call so it can be repeated with the
 * Composer passed to invoke. The fields named border and elevation hold a DialogProperties and an
 * Alignment.Vertical, and they go to BasicDialog in those positions.
 */
package app.discover;

import ai.echo.core.ui.component.IconComposables;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.ui.graphics.Shape;

public final class IconLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final androidx.compose.ui.window.DialogProperties border;
    public final androidx.compose.ui.Alignment.Vertical elevation;

    /**
     * invoke uses a fixed flag constant rather than anything passed to this constructor.
     */
    public IconLambda(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, Shape shape, long containerColor, long contentColor, androidx.compose.ui.window.DialogProperties border, androidx.compose.ui.Alignment.Vertical elevation, int x) {
        // Reading the field makes sure the lambda holder is initialized.
        a_2 composable = IconComposables.content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.border = border;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // The flag word is the fixed 14155783 passed through v_2.d0; unlike most wrappers here, no
        // default-flag argument is passed.
        int changed = androidx.compose.runtime.v_2.d0(14155783);
        androidx.compose.ui.Alignment.Vertical elevation = this.elevation;
        // IconComposables.content is read again here, as in the constructor, before the call.
        a_2 composable = IconComposables.content;
        InitialState.BasicDialog(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.border, elevation, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
