/*
 * Adapts a source to the Flow interface. Type 1 treats the source as a flow and collects it
 * through a MessagesFlowMapper that feeds the given collector. Any other type emits the source
 * object itself as the one value.
 */
package ai.echo.core.data.analytics;

import ai.echo.core.data.repository.MessagesFlowMapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAdapter implements Flow {
    public final int type;
    public final Object source;

    public FlowAdapter(int i, Object obj) {
        this.type = i;
        this.source = obj;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.type) {
            case 1: {
                MessagesFlowMapper messagesFlowMapper = new MessagesFlowMapper(flowCollector);
                Object result = ((Flow) this.source).collect(messagesFlowMapper, continuation);
                // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends and resumes
                // later. Any finished result is reported as Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Object result = flowCollector.emit(this.source, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
