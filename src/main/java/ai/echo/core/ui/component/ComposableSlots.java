/*
 * Exposes one shared a_2 instance for ChatComposables.NewBadge, and the static block also
 * constructs one for ChatContentPlaceholder at class load.
 */
package ai.echo.core.ui.component;

public abstract class ComposableSlots {
    public static final androidx.compose.runtime.internal.a_2 composableSlotA = new androidx.compose.runtime.internal.a_2(-1051481645, ChatComposables.NewBadge, false);

    static {
        // Built but not kept in a field.
        new androidx.compose.runtime.internal.a_2(-1011899112, ChatComposables.ChatContentPlaceholder, false);
    }
}
