/*
 * A Function0 that reads a LazyListState. Kind 0 yields a Boolean, and any other kind yields the
 * int m from listState.g(), boxed as the result.
 */
package ai.echo.feature.chat.component;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;

public final class LastItemCheckAction implements Function0 {
    public final int kind;
    public final LazyListState listState;

    public LastItemCheckAction(LazyListState listState, int kind) {
        this.kind = kind;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // compares the current index with the index of the last item
                LazyListState listState = this.listState;
                // With m of 10, the result is true only when the value read through d.b.g() equals
                // 9; with m of 0 the target is -1.
                return listState.d.b.g() == listState.g().m - 1;
            default:
                return this.listState.g().m;
        }
    }
}
