/*
 * Adapts an upstream coroutine Flow by wrapping each downstream collector in one of four collector
 * types chosen by an integer kind. collect hands the wrapped collector to the upstream flow, so
 * every emitted value passes through that wrapper before reaching the caller's collector. The kind
 * is fixed at construction and read again on each collect call.
 */
package ai.core.payment;

import com.elvalia.payboxlib.api.subs.datasource.remote.status.SubsStatusMapCollector;
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.VerifiedFlowCollector;
import com.elvalia.web2applib.SessionIdMapCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowTypeAdapter implements Flow {
    public final Flow upstream;
    public final int kind;

    public FlowTypeAdapter(Flow flowAdapter, int kind) {
        this.kind = kind;
        this.upstream = flowAdapter;
    }

    // Wraps the collector in the adapter selected by kind
    @Override
    public Object collect(FlowCollector collector, Continuation cont) {
        // Kinds 0, 1 and 2 pick their own wrappers; any other value, negative included, falls to
        // the default SessionIdMapCollector.
        switch (this.kind) {
            case 0:
                Object obj1 = this.upstream.collect(new SessionIdCollector(collector), cont);
                CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The suspension marker must be returned unchanged so the caller waits for
                // resumption through cont; any other result means upstream collection finished,
                // reported as Unit.
                return (obj1 == coroutineSingletons1) ? obj1 : Unit.INSTANCE;
            case 1:
                Object obj2 = this.upstream.collect(new SubsStatusMapCollector(collector), cont);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return (obj2 == coroutineSingletons2) ? obj2 : Unit.INSTANCE;
            case 2:
                Object obj3 = this.upstream.collect(new VerifiedFlowCollector(collector), cont);
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return (obj3 == coroutineSingletons3) ? obj3 : Unit.INSTANCE;
            default:
                Object obj4 = this.upstream.collect(new SessionIdMapCollector(collector), cont);
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return (obj4 == coroutineSingletons4) ? obj4 : Unit.INSTANCE;
        }
    }
}
