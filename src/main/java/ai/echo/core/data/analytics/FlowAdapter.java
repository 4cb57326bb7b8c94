package ai.echo.core.data.analytics;

import ai.core.payment.PaymentFlowMapper;

import ai.echo.core.data.repository.MessagesFlowMapper;

import ai.echo.core.data.repository.RepositoryFlow;

import ai.echo.core.user.UserDataCollector;

import androidx.datastore.core.l_2;

import base.Unit;

import com.elvalia.appchecklib.repository.AppCheckResultCollector;

import com.elvalia.web2applib.event.StatusFilterCollector;

import coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.a0;

import kotlinx.coroutines.flow.f_2;

import kotlinx.coroutines.flow.g;

import kotlinx.coroutines.flow.g0_2;

import kotlinx.coroutines.flow.p_2;

import net.elvalia.analyticslib.eventbox.internal.session.SessionFlowCollector;

import net.elvalia.analyticslib.eventbox.internal.user.NonEmptyStringFlowCollector;

/**
 * One flow class serving several pipelines; type picks which upstream source is cast and which
 * downstream wrapper is applied.
 */
public final class FlowAdapter implements f_2 {
    public final int type;
    public final Object source;

    public FlowAdapter(int i, Object obj) {
        this.type = i;
        this.source = obj;
    }

    @Override
    public final Object b(g flowCollector, Continuation continuation) {
        // The cast of source must match type, otherwise collection throws ClassCastException.
        switch (this.type) {
            case 0: {
                FlowMapper flowMapper = new FlowMapper(flowCollector);
                Object result = ((PaymentFlowMapper) this.source).b(flowMapper, continuation);
                // A completed upstream reports Unit; the suspended marker is passed through
                // unchanged so the coroutine machinery can resume later.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                MessagesFlowMapper messagesFlowMapper = new MessagesFlowMapper(flowCollector);
                Object result = ((g0_2) this.source).b(messagesFlowMapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Source is another FlowAdapter here, so adapters can be chained.
            case 2: {
                UserDataCollector userDataCollector = new UserDataCollector(flowCollector);
                Object result = ((FlowAdapter) this.source).b(userDataCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 3: {
                l_2 mapper = new l_2(flowCollector);
                Object result = ((p_2) this.source).b(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 4: {
                AppCheckResultCollector appCheckResultCollector = new AppCheckResultCollector(flowCollector);
                Object result = ((RepositoryFlow) this.source).b(appCheckResultCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 5: {
                StatusFilterCollector statusFilterCollector = new StatusFilterCollector(flowCollector);
                Object result = ((a0) this.source).b(statusFilterCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Type 6 emits source itself once as the only value rather than collecting from it.
            case 6: {
                Object result = flowCollector.a(this.source, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 7: {
                SessionFlowCollector sessionFlowCollector = new SessionFlowCollector(flowCollector);
                Object result = ((PaymentFlowMapper) this.source).b(sessionFlowCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Types 8 and above all land here, so an unknown type still casts source to
            // PaymentFlowMapper.
            default: {
                NonEmptyStringFlowCollector nonEmptyStringFlowCollector = new NonEmptyStringFlowCollector(flowCollector);
                Object result = ((PaymentFlowMapper) this.source).b(nonEmptyStringFlowCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
