/*
 * A Function2 that renders ChatComponents.ExpandableSuggestions, passing along the Composer it is
 * invoked with. It uses the captured text, item list, enabled and selected flags, two Function1
 * callbacks, Modifier and trailing Function2. It keeps two int values alongside these arguments
 * and adjusts one of them before the call.
 */
package ai.echo.feature.chat.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ChatItemWrapper implements Function2 {
    public final String text;
    public final List items;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final Modifier modifier;
    public final boolean selected;
    /**
     * Forwarded to ExpandableSuggestions as is; invoke never calls it directly.
     */
    public final Function2 trailing;
    public final int changedFlags;
    public final int defaultFlags;

    public ChatItemWrapper(String text, List list, boolean enabled, Function1 onSelect,
                            Function1 onLongPress, Modifier modifier, boolean selected,
                            Function2 trailing, int changedFlags, int defaultFlags) {
        this.text = text;
        this.items = list;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.modifier = modifier;
        this.selected = selected;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is set on the stored value before d0, so a stored 0 becomes 1 and a stored 4
        // becomes 5; defaultFlags goes through untouched.
        int changedFlags = androidx.compose.runtime.v_2.d0(this.changedFlags | 1);
        Function2 function2 = this.trailing;
        int defaultFlags = this.defaultFlags;
        ChatComponents.ExpandableSuggestions(this.text, this.items, this.enabled, this.onSelect, this.onLongPress, this.modifier, this.selected, function2, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
