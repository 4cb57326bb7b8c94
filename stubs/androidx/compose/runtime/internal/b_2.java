// Not a library: the minifier's name b_2 for Compose's rememberComposableLambda, called by the
// decompiled code as b(key, block, composer).
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

public final class b_2 {
    private b_2() {
    }

    public static ComposableLambda b(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
