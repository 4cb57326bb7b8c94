// Not a library: the minifier's name a_2 for lifecycle-runtime-compose's flow extensions; b hands
// on to collectAsStateWithLifecycle of a StateFlow with the owner, state and context left at their
// defaults.
package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlinx.coroutines.flow.StateFlow;

public final class a_2 {
    private a_2() {
    }

    /** collectAsStateWithLifecycle() */
    public static <T> State<T> b(StateFlow<? extends T> flow, Composer composer) {
        return FlowExtKt.collectAsStateWithLifecycle(flow, (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
    }
}
