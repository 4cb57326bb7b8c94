/*
 * Captures every argument of DiscoverKt.DiscoverScreen so the screen can be run later as a
 * two-argument callback. invoke treats its first argument as the j_2 composer, ignores the second,
 * and adjusts the two stored flag ints through v_2.d0. It then forwards all fields in constructor
 * order, plus the composer and the adjusted flags. Nothing is computed from the captured values;
 * they pass through unchanged on each call.
 */
package ai.echo.feature.discover;

import java.util.List;

import ai.echo.app.navigation.NavigationAction;
import analytics.Tracker;
import app.chat.model.Chatbot;
import app.ui.resources.Resources2;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.v_2;
import androidx.compose.ui.l_2;

import core.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class DiscoverListLambda implements Function2 {
    public final List items;
    public final Chatbot feed;
    public final boolean loading;
    public final NavigationAction onOpenProfile;
    public final Function0 onLoadMore;
    public final Function1 onItemClick;
    public final Function0 onRetry;
    public final Function1 onLike;
    public final Function1 onShare;
    public final Function1 onSave;
    public final NavigationAction onOpenComments;
    public final Function0 onHide;
    public final NavigationAction onReport;
    public final NavigationAction onBlock;
    public final Function0 onFollow;
    public final l_2 modifier;
    public final Tracker tracker;
    public final Resources2 lazyListState;
    /**
     * Flag ints handed in by the caller; changedFlags is modified before use, while changedFlags2
     * goes to v_2.d0 as is.
     */
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Parameters are positional and many share a type (Function0, Function1, NavigationAction), so
     * reordering them still compiles but wires callbacks to the wrong slots in DiscoverScreen.
     */
    public DiscoverListLambda(
        List items,
        Chatbot feed,
        boolean loading,
        NavigationAction onOpenProfile,
        Function0 onLoadMore,
        Function1 onItemClick,
        Function0 onRetry,
        Function1 onLike,
        Function1 onShare,
        Function1 onSave,
        NavigationAction onOpenComments,
        Function0 onHide,
        NavigationAction onReport,
        NavigationAction onBlock,
        Function0 onFollow,
        l_2 modifier,
        Tracker tracker,
        Resources2 lazyListState,
        int changedFlags,
        int changedFlags2
        ) {
        this.items = items;
        this.feed = feed;
        this.loading = loading;
        this.onOpenProfile = onOpenProfile;
        this.onLoadMore = onLoadMore;
        this.onItemClick = onItemClick;
        this.onRetry = onRetry;
        this.onLike = onLike;
        this.onShare = onShare;
        this.onSave = onSave;
        this.onOpenComments = onOpenComments;
        this.onHide = onHide;
        this.onReport = onReport;
        this.onBlock = onBlock;
        this.onFollow = onFollow;
        this.modifier = modifier;
        this.tracker = tracker;
        this.lazyListState = lazyListState;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The cast throws ClassCastException if the first argument is anything other than a j_2;
        // object2 is never read.
        j_2 composer = (j_2) object;
        // The | 1 forces the lowest bit on before the call: a stored value of 6 becomes 7, while 7
        // stays 7.
        int changed = v_2.d0(this.changedFlags | 1);
        int changed1 = v_2.d0(this.changedFlags2);
        DiscoverKt.DiscoverScreen(
            this.items,
            this.feed,
            this.loading,
            this.onOpenProfile,
            this.onLoadMore,
            this.onItemClick,
            this.onRetry,
            this.onLike,
            this.onShare,
            this.onSave,
            this.onOpenComments,
            this.onHide,
            this.onReport,
            this.onBlock,
            this.onFollow,
            this.modifier,
            this.tracker,
            this.lazyListState,
            composer,
            changed,
            changed1
        );
        return Unit.INSTANCE;
    }
}
