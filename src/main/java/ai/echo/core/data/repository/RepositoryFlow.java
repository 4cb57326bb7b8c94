/*
 * Wraps a source flow and collects it through a mapper chosen by type. Type 0 uses
 * ConversationListFlowMapper with the argument as a ChatRepositoryImpl. Any other type uses
 * ChatbotsFlowMapper with a ChatbotsRepositoryImpl. Each mapper is given the downstream collector,
 * which receives whatever the mapper passes on.
 */
package ai.echo.core.data.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class RepositoryFlow implements Flow {
    public final int type;
    public final Object source;
    public final Object argument;

    public RepositoryFlow(int i, Object obj, Object obj2) {
        this.type = i;
        this.source = obj;
        this.argument = obj2;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.type) {
            case 0: {
                // The source must be a Flow and the argument must match this case's repository
                // class, or the cast throws ClassCastException.
                ConversationListFlowMapper conversationListFlowMapper = new ConversationListFlowMapper(flowCollector, (ChatRepositoryImpl) this.argument);
                Object result = ((Flow) this.source).collect(conversationListFlowMapper, continuation);
                // Returns COROUTINE_SUSPENDED unchanged when collection suspends; otherwise
                // completion is reported as Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                ChatbotsFlowMapper chatbotsFlowMapper = new ChatbotsFlowMapper(flowCollector, (ChatbotsRepositoryImpl) this.argument);
                Object result = ((Flow) this.source).collect(chatbotsFlowMapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
