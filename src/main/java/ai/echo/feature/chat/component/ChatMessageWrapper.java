/*
 * A Function2 that captures every argument of ChatComponents.MessageList and, on invoke, calls
 * MessageList with them plus the Composer, returning Unit. The captured values run from the
 * Conversation and suggestion list through the theme and typography values, callbacks, Modifier,
 * padding and AnalyticsTracker. MessageList receives them in constructor order. Several
 * neighbouring parameters share a type (onTap and onLongPress; onEdit, onDelete and onShare), so
 * swapping two would still compile but would route events to the wrong handler.
 */
package ai.echo.feature.chat.component;

import analytics.AnalyticsTracker;
import androidx.compose.foundation.layout.y0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import model.Conversation;

import java.util.List;

public final class ChatMessageWrapper implements Function2 {
    public final Conversation message;
    /**
     * List of suggestions, forwarded unchanged in second position.
     */
    public final List suggestions;
    public final boolean enabled;
    public final boolean showAvatar;
    public final u0.d_2 theme;
    public final u0.a_2 typography;
    public final Function0 onCopy;
    public final Function1 onTap;
    public final Function1 onLongPress;
    public final Function0 onRetry;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final Function1 onShare;
    public final Function0 onDismiss;
    public final Modifier modifier;
    /**
     * A y0_2 value forwarded to MessageList right after modifier.
     */
    public final y0_2 contentPadding;
    /**
     * Holds an AnalyticsTracker, passed to MessageList as the last value argument before the
     * Composer.
     */
    public final AnalyticsTracker animationSpec;

    public ChatMessageWrapper(Conversation message, List suggestions, boolean enabled,
                               boolean showAvatar, u0.d_2 theme, u0.a_2 typography,
                               Function0 onCopy, Function1 onTap, Function1 onLongPress,
                               Function0 onRetry, Function1 onEdit, Function1 onDelete,
                               Function1 onShare, Function0 onDismiss, Modifier modifier,
                               y0_2 contentPadding, AnalyticsTracker animationSpec,
                               int unused) {
        this.message = message;
        this.suggestions = suggestions;
        this.enabled = enabled;
        this.showAvatar = showAvatar;
        this.theme = theme;
        this.typography = typography;
        this.onCopy = onCopy;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onRetry = onRetry;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.animationSpec = animationSpec;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The last argument is d0 of the constant 1, not derived from the int passed to invoke.
        int changedFlags = androidx.compose.runtime.v_2.d0(1);
        y0_2 contentPadding = this.contentPadding;
        AnalyticsTracker animationSpec = this.animationSpec;
        ChatComponents.MessageList(this.message, this.suggestions, this.enabled, this.showAvatar, this.theme, this.typography, this.onCopy, this.onTap, this.onLongPress, this.onRetry, this.onEdit, this.onDelete, this.onShare, this.onDismiss, this.modifier, contentPadding, animationSpec, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
