/*
 * A Function1 called with a size value of type n3.j_2, returning Unit. It builds a
 * MessageListLayout onSizeChanged block from the captured scroll state, that size, the
 * LazyListState and the height state. It then hands the block, with the CoroutineScope, to d0_2.w.
 */
package ai.echo.feature.chat.component;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.c1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollOnSizeChanged implements Function1 {
    public final CoroutineScope scope;
    public final si.a_2 scrollState;
    public final LazyListState lazyListState;
    public final c1_2 heightState;

    public ScrollOnSizeChanged(CoroutineScope coroutineScope, si.a_2 scrollState, LazyListState lazyListState, c1_2 heightState) {
        this.scope = coroutineScope;
        this.scrollState = scrollState;
        this.lazyListState = lazyListState;
        this.heightState = heightState;
    }

    @Override
    public final Object invoke(Object sizeArg) {
        n3.j_2 size = (n3.j_2) sizeArg;
        LazyListState lazyListState = this.lazyListState;
        c1_2 heightState = this.heightState;
        si.a_2 scrollState = this.scrollState;
        // A fresh block is built on every call, so each size report carries its own size value.
        MessageListLayoutKt$MessageListLayout$1$onSizeChanged$1$1$1 block = new MessageListLayoutKt$MessageListLayout$1$onSizeChanged$1$1$1(scrollState, size, lazyListState, heightState, null);
        kotlinx.coroutines.d0_2.w(this.scope, null, block, 3);
        return Unit.INSTANCE;
    }
}
