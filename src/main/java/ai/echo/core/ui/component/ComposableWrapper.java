/*
 * Defers a call to one of three composable render functions until it is invoked with a composer.
 * Kind 0 calls PaywallComponentsKt.ResourceContent, kind 1 calls ComposeHelpers.Render, and any
 * other kind calls GalleryUtils.Render. The fields are typed Object so that one class can carry
 * each target's arguments. invoke casts them back to the type its branch needs, so the constructor
 * and kind must agree.
 */
package ai.echo.core.ui.component;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object modifier;
    public final int flags;
    public final Object content;
    public final int changed;

    /**
     * This constructor always sets kind 1 and stores the ContentHolder in the modifier field.
     * Branch 1 later casts that field back to ContentHolder.
     */
    public ComposableWrapper(int i, int i2, androidx.compose.runtime.internal.a_2 composableLambda, holder.ContentHolder contentHolder) {
        kind = 1;
        modifier = contentHolder;
        flags = i;
        content = composableLambda;
        changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer scope = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0: {
                // Kind 0 and the default branch pass flags | 1 through d0 and send changed as
                // given. Kind 1 swaps these roles, matching the argument order of the first
                // constructor.
                int updatedFlags = androidx.compose.runtime.v_2.d0(flags | 1);
                app.ui.resources.Resources2 resources = (app.ui.resources.Resources2) content;
                int changed = this.changed;
                PaywallComponentsKt.ResourceContent((androidx.compose.ui.Modifier) modifier, resources, scope, updatedFlags, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = androidx.compose.runtime.v_2.d0(this.changed | 1);
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.content;
                // flags is passed here as a plain int between the holder and the content.
                holder.ComposeHelpers.Render((holder.ContentHolder) modifier, flags, content, scope, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updatedFlags = androidx.compose.runtime.v_2.d0(flags | 1);
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.content;
                int changed = this.changed;
                gallery.GalleryUtils.Render((androidx.compose.ui.Modifier) modifier, content, scope, updatedFlags, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * The caller supplies kind. With kind 0, obj must be a Resources2 and modifierElement a
     * Modifier. With any other kind except 1, obj must be an a_2, or the casts in invoke throw
     * ClassCastException.
     */
    public ComposableWrapper(androidx.compose.ui.Modifier modifierElement, Object obj, int i, int i2, int i3) {
        kind = i3;
        modifier = modifierElement;
        content = obj;
        flags = i;
        changed = i2;
    }
}
