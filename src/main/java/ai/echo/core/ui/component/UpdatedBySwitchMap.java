/*
 * Builds a static int table with one slot per MessageInput.UpdatedBy constant. Slots 1, 2 and 0
 * get the values 1, 2 and 3, and every other slot stays 0.
 */
package ai.echo.core.ui.component;

public abstract class UpdatedBySwitchMap {
    public static final int[] $SwitchMap$ai$echo$core$ui$component$MessageInput$UpdatedBy;

    static {
        // Each write ignores NoSuchFieldError and leaves that slot at 0; the fixed index 2 needs
        // at least three constants.
        int[] mapping = new int[MessageInput.UpdatedBy.values().length];
        try {
            MessageInput.UpdatedBy.Companion companion = MessageInput.UpdatedBy.Companion;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MessageInput.UpdatedBy.Companion companion = MessageInput.UpdatedBy.Companion;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MessageInput.UpdatedBy.Companion companion = MessageInput.UpdatedBy.Companion;
            mapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ai$echo$core$ui$component$MessageInput$UpdatedBy = mapping;
    }
}
