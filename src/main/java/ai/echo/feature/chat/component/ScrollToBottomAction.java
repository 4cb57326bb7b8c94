/*
 * A Function0 that first sets isAtBottom to true and isScrolling to false, then returns Unit.
 * After the two writes it builds a MessageListLayout block from the scroll state and LazyListState
 * and hands it, with the captured CoroutineScope, to d0_2.w.
 */
package ai.echo.feature.chat.component;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.c1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollToBottomAction implements Function0 {
    public final CoroutineScope scope;
    public final c1_2 isAtBottom;
    public final c1_2 isScrolling;
    public final si.a_2 scrollState;
    public final LazyListState lazyListState;

    public ScrollToBottomAction(CoroutineScope coroutineScope, c1_2 isAtBottom,
                                 c1_2 isScrolling, si.a_2 scrollState, LazyListState lazyListState) {
        this.scope = coroutineScope;
        this.isAtBottom = isAtBottom;
        this.isScrolling = isScrolling;
        this.scrollState = scrollState;
        this.lazyListState = lazyListState;
    }

    @Override
    public final Object invoke() {
        Boolean trueValue = Boolean.TRUE;
        // Both state writes happen before the block is created and handed off, so they are in
        // place whatever the block later does.
        this.isAtBottom.setValue(trueValue);
        Boolean falseValue = Boolean.FALSE;
        this.isScrolling.setValue(falseValue);
        MessageListLayoutKt$MessageListLayout$1$10$1$1$1 block = new MessageListLayoutKt$MessageListLayout$1$10$1$1$1(this.scrollState, this.lazyListState, null);
        kotlinx.coroutines.d0_2.w(this.scope, null, block, 3);
        return Unit.INSTANCE;
    }
}
