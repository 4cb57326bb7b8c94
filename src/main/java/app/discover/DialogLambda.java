/*
 * Captures the arguments of one InitialState.AlertDialog call so it can be repeated with the
 * Composer given to invoke. Two changed-flag words and one default-flag word are stored and passed
 * on, and only the first has its low bit forced on.
 */
package app.discover;

import androidx.compose.runtime.internal.a_2;
import androidx.compose.ui.graphics.Shape;

public final class DialogLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onDismissRequest;
    public final kotlin.jvm.functions.Function2 confirmButton;
    public final kotlin.jvm.functions.Function2 dismissButton;
    public final a_2 title;
    public final a_2 text;
    public final androidx.compose.ui.Modifier modifier;
    public final Shape shape;
    public final long titleColor;
    public final long textColor;
    public final androidx.compose.ui.window.DialogProperties properties;
    public final androidx.compose.ui.Alignment.Vertical alignment;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Parameter order differs from field order: title comes second, followed by modifier, text,
     * and the confirm and dismiss buttons. Positional callers must follow this signature, not the
     * field list.
     */
    public DialogLambda(kotlin.jvm.functions.Function0 onDismissRequest, a_2 title, androidx.compose.ui.Modifier modifier, a_2 text, kotlin.jvm.functions.Function2 confirmButton, kotlin.jvm.functions.Function2 dismissButton, Shape shape, long titleColor, long textColor, androidx.compose.ui.window.DialogProperties properties, androidx.compose.ui.Alignment.Vertical alignment, int changedFlags, int changedFlags2, int defaultFlags) {
        this.onDismissRequest = onDismissRequest;
        this.title = title;
        this.modifier = modifier;
        this.text = text;
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
        this.shape = shape;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.properties = properties;
        this.alignment = alignment;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // As in the other wrappers, the first argument must be a Composer and the second a
        // non-null Integer whose value is ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        ((Integer) o2).getClass();
        // Only the first flag word gets the low bit set, while changedFlags2 goes through v_2.d0
        // as stored; with both stored as 4, the inputs are 5 and 4.
        int changed = androidx.compose.runtime.v_2.d0(this.changedFlags | 1);
        int changed2 = androidx.compose.runtime.v_2.d0(this.changedFlags2);
        a_2 title = this.title;
        androidx.compose.ui.Alignment.Vertical alignment = this.alignment;
        int defaultFlags = this.defaultFlags;
        // Arguments reach AlertDialog in constructor order, with the composer and the three flag
        // ints appended.
        InitialState.AlertDialog(this.onDismissRequest, title, this.modifier, this.text, this.confirmButton, this.dismissButton, this.shape, this.titleColor, this.textColor, this.properties, alignment, composer, changed, changed2, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
