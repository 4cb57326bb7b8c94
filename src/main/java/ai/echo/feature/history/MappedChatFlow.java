/*
 * Wraps a source Flow so that collecting it routes every emission through an intermediate
 * collector chosen by variant: 0 uses HistoryGroupingCollector and any other value uses
 * FirstFourCollector, each given the downstream collector.
 */
package ai.echo.feature.history;

import ai.echo.core.data.repository.RepositoryFlow;
import ai.echo.feature.home.FirstFourCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class MappedChatFlow<T> implements Flow<T> {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Flow source;

    public MappedChatFlow(Flow source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object collect = this.source.collect(new HistoryGroupingCollector(collector), continuation);
                // If the source collection suspends, the COROUTINE_SUSPENDED marker is returned
                // unchanged so the caller suspends too; otherwise collection has finished and Unit
                // is returned.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                Object collect2 = this.source.collect(new FirstFourCollector(collector), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
