// Not a library: the minifier's name d0_2 for kotlinx.coroutines' builders (BuildersKt); w is
// launch's default-argument call launch$default(scope, context, block, mask) with the start
// argument dropped: bit 0 of the mask takes the default context, the start is always DEFAULT.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class d0_2 {
    private d0_2() {
    }

    /** CoroutineScope.launch(context, block) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job w(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }
}
