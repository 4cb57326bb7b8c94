/*
 * A Function0 that calls the captured onScroll callback, then returns Unit. After that call it
 * builds a MessageListLayout block from the scroll state and LazyListState and hands it, with the
 * CoroutineScope, to d0_2.w.
 */
package ai.echo.feature.chat.component;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollToEndAction implements Function0 {
    public final Function0 onScroll;
    public final CoroutineScope scope;
    public final si.a_2 scrollState;
    public final LazyListState lazyListState;

    public ScrollToEndAction(Function0 onScroll, CoroutineScope coroutineScope, si.a_2 scrollState, LazyListState lazyListState) {
        this.onScroll = onScroll;
        this.scope = coroutineScope;
        this.scrollState = scrollState;
        this.lazyListState = lazyListState;
    }

    @Override
    public final Object invoke() {
        // onScroll runs first; if it throws, the block is never created or handed off.
        this.onScroll.invoke();
        MessageListLayoutKt$MessageListLayout$1$10$2$1$1 block = new MessageListLayoutKt$MessageListLayout$1$10$2$1$1(this.scrollState, this.lazyListState, null);
        kotlinx.coroutines.d0_2.w(this.scope, null, block, 3);
        return Unit.INSTANCE;
    }
}
