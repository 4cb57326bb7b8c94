/*
 * A Flow that wraps an upstream Flow. Collecting it collects upstream through a new
 * FavoriteFilterCollector, built from the downstream collector and filterKey, so each collection
 * gets its own collector.
 */
package ai.echo.core.ui.component;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class StringFilterFlow implements Flow {
    public final Flow upstream;
    public final String filterKey;

    public StringFilterFlow(Flow upstream, String str) {
        this.upstream = upstream;
        this.filterKey = str;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = upstream.collect(new FavoriteFilterCollector(flowCollector, this.filterKey), continuation);
        // If upstream suspends, the suspended marker is returned unchanged so the coroutine can
        // resume later. Otherwise completion is reported as Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
