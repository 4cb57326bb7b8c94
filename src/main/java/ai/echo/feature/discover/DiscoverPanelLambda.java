/*
 * Holds the arguments of DiscoverKt.DiscoverSectionList and replays them as a two-argument
 * callback. invoke casts its first argument to the j_2 composer and ignores the second. It passes
 * every stored field in constructor order, together with the composer and a flag value.
 */
package ai.echo.feature.discover;

import java.util.List;

import app.chat.model.Chatbot;

import androidx.compose.foundation.layout.y0_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.v_2;
import androidx.compose.ui.l_2;

import core.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class DiscoverPanelLambda implements Function2 {
    public final List items;
    public final Chatbot feed;
    public final boolean loading;
    public final Function0 onRetry;
    public final Function1 onItemClick;
    public final Function0 onLoadMore;
    public final Function1 onLike;
    public final Function1 onShare;
    public final Function1 onSave;
    public final Function0 onDismiss;
    public final l_2 modifier;
    public final y0_2 padding;

    /**
     * Fields are filled positionally, and Function0 and Function1 each appear several times, so
     * swapping two arguments of the same type compiles and misroutes the callbacks.
     */
    public DiscoverPanelLambda(
        List items,
        Chatbot feed,
        boolean loading,
        Function0 onRetry,
        Function1 onItemClick,
        Function0 onLoadMore,
        Function1 onLike,
        Function1 onShare,
        Function1 onSave,
        Function0 onDismiss,
        l_2 modifier,
        y0_2 padding,
        int i
        ) {
        this.items = items;
        this.feed = feed;
        this.loading = loading;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.onLoadMore = onLoadMore;
        this.onLike = onLike;
        this.onShare = onShare;
        this.onSave = onSave;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A non-j_2 first argument makes this cast throw ClassCastException.
        j_2 composer = (j_2) object;
        // The flag is built from the constant 1 on every call rather than from any stored value,
        // so each invocation passes the same number.
        int changed = v_2.d0(1);
        DiscoverKt.DiscoverSectionList(
            this.items,
            this.feed,
            this.loading,
            this.onRetry,
            this.onItemClick,
            this.onLoadMore,
            this.onLike,
            this.onShare,
            this.onSave,
            this.onDismiss,
            this.modifier,
            this.padding,
            composer,
            changed
        );
        return Unit.INSTANCE;
    }
}
