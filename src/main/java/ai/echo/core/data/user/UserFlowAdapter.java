/*
 * Adapts the app-check repository flow into a flow of Boolean values by collecting it through a
 * wrapper collector around the caller's collector. The wrapper is chosen per collection from the
 * variant given at construction: 0 uses the premium-state wrapper, and any other value uses the
 * force-update wrapper.
 */
package ai.echo.core.data.user;

import ai.echo.feature.forceupdate.ForceUpdateRequiredCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import com.elvalia.appchecklib.AppCheckData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserFlowAdapter implements Flow<Boolean> {
    // Selects which collector wraps the downstream collector.
    public final int variant;
    /**
     * Upstream flow that is collected once per call to collect.
     */
    public final Flow<AppCheckData> repository;

    public UserFlowAdapter(Flow<AppCheckData> repositoryFlow, int variant) {
        this.variant = variant;
        this.repository = repositoryFlow;
    }

    @Override
    public final Object collect(FlowCollector<? super Boolean> collector, Continuation<? super Unit> continuation) {
        switch (this.variant) {
            case 0:
                Object collect = this.repository.collect(new PremiumStateCollector(collector), continuation);
                // The suspended marker is passed back unchanged so the caller's coroutine
                // suspends; otherwise collection has finished and Unit signals completion.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            // Any variant other than 0, including negatives, takes this branch.
            default:
                Object collect2 = this.repository.collect(new ForceUpdateRequiredCollector(collector), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
