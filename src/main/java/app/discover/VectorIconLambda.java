/*
 * Captures the arguments of one IconKt.Icon call, namely an ImageVector, a modifier and a tint, so
 * the call can be repeated with the Composer passed to invoke.
 */
package app.discover;

import icon.IconKt;

public final class VectorIconLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector vector;
    public final androidx.compose.ui.Modifier modifier;
    public final long tint;
    public final int changedFlags;
    public final int defaultFlags;

    public VectorIconLambda(androidx.compose.ui.graphics.vector.ImageVector vector, androidx.compose.ui.Modifier modifier, long tint, int changedFlags, int defaultFlags) {
        this.vector = vector;
        this.modifier = modifier;
        this.tint = tint;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        ((Integer) o2).getClass();
        // The low bit of changedFlags is forced on before v_2.d0, and defaultFlags passes through
        // as stored.
        int changed = androidx.compose.runtime.v_2.d0(this.changedFlags | 1);
        long tint = this.tint;
        int defaultFlags = this.defaultFlags;
        IconKt.Icon(this.vector, this.modifier, tint, composer, changed, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
