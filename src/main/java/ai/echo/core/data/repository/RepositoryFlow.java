package ai.echo.core.data.repository;

import base.Unit;

import com.google.firebase.sessions.v_2;

import com.google.firebase.sessions.w_2;

import com.elvalia.appchecklib.repository.AppCheckRepository;

import com.elvalia.appchecklib.repository.AppCheckRepositoryFlow;

import com.elvalia.appchecklib.repository.AppCheckStatusCollector;

import com.elvalia.web2applib.appsflyer.AppsFlyerCollector;

import com.elvalia.web2applib.appsflyer.AppsFlyerSource;

import coroutines.Continuation;

import di.Function4;

import di.Function5;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1$2;

import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$2$2;

import kotlinx.coroutines.flow.f_2;

import kotlinx.coroutines.flow.g;

import kotlinx.coroutines.flow.g0_2;

import kotlinx.coroutines.flow.m_2;

/**
 * One flow class serving several pipelines; type picks how source is cast and which collector
 * wraps the downstream, with argument passed into that collector.
 */
public final class RepositoryFlow implements f_2 {
    public final int type;
    public final Object source;
    public final Object argument;

    public RepositoryFlow(int i, Object obj, Object obj2) {
        this.type = i;
        this.source = obj;
        this.argument = obj2;
    }

    @Override
    public final Object b(g flowCollector, Continuation continuation) {
        // Both source and argument must have the classes the chosen type expects, or the casts
        // throw ClassCastException.
        switch (this.type) {
            case 0: {
                ConversationListFlowMapper conversationListFlowMapper = new ConversationListFlowMapper(flowCollector, (ChatRepositoryImpl) this.argument);
                Object result = ((g0_2) this.source).b(conversationListFlowMapper, continuation);
                // Returns Unit when collection finished without suspending; otherwise passes the
                // suspension marker up.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                ChatbotsFlowMapper chatbotsFlowMapper = new ChatbotsFlowMapper(flowCollector, (ChatbotsRepositoryImpl) this.argument);
                Object result = ((f_2) this.source).b(chatbotsFlowMapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                v_2 sessionCollector = new v_2(flowCollector, (w_2) this.argument);
                Object result = ((m_2) this.source).b(sessionCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 3: {
                AppCheckRepositoryFlow appCheckRepositoryFlow = new AppCheckRepositoryFlow(flowCollector, (AppCheckRepository) this.argument);
                Object result = ((f_2) this.source).b(appCheckRepositoryFlow, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 4: {
                AppCheckStatusCollector appCheckStatusCollector = new AppCheckStatusCollector(flowCollector, (AppCheckRepository) this.argument);
                // Source is another RepositoryFlow, so instances can be nested.
                Object result = ((RepositoryFlow) this.source).b(appCheckStatusCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 5: {
                AppsFlyerCollector appsFlyerCollector = new AppsFlyerCollector(flowCollector, (AppsFlyerSource) this.argument);
                Object result = ((f_2) this.source).b(appsFlyerCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Types 6 and above combine an array of flows; type 6 combines through a
            // four-parameter function, the default through a five-parameter one.
            case 6: {
                FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1$2 flowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1$2 = new FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1$2(null, (Function4) this.argument);
                // The combiner is built before collection starts and receives the latest value of
                // each flow in the array.
                Object result = kotlinx.coroutines.flow.internal.b_2.a(flowCollector, (f_2[]) this.source, flowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1$2, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Every type above 6 takes this branch, so argument must be a Function5 and source an
            // array of flows.
            default: {
                FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$2$2 flowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$2$2 = new FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$2$2((Function5) this.argument, null);
                Object result = kotlinx.coroutines.flow.internal.b_2.a(flowCollector, (f_2[]) this.source, flowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$2$2, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
