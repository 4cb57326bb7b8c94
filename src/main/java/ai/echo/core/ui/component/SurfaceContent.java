/*
 * Replays a SheetState, an enabled flag, two floats and an a_2 into
 * PaywallComponentsKt.SheetSurface when invoked with a composer. They are passed in the order the
 * constructor received them, followed by the composer and d0(24577).
 */
package ai.echo.core.ui.component;

public final class SurfaceContent implements kotlin.jvm.functions.Function2 {
    public final SheetState shape;
    public final boolean enabled;
    public final float elevation;
    public final float padding;
    public final androidx.compose.runtime.internal.a_2 content;

    public SurfaceContent(SheetState sheetState, boolean z, float f, float f2, androidx.compose.runtime.internal.a_2 composableLambda, int i) {
        // f is stored as elevation and f2 as padding, in that order. Swapping them at a call site
        // swaps the two floats SheetSurface receives.
        shape = sheetState;
        enabled = z;
        elevation = f;
        padding = f2;
        content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer scope = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = androidx.compose.runtime.v_2.d0(24577);
        androidx.compose.runtime.internal.a_2 content = this.content;
        PaywallComponentsKt.SheetSurface(shape, enabled, elevation, padding, content, scope, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
