package com.elvalia.initlib.initializers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowInitializer implements Flow {
    public final Flow upstream;

    /**
     * The upstream flow is only collected when collect is called, not here.
     */
    public FlowInitializer(Flow upstream) {
        this.upstream = upstream;
    }

    /**
     * Collects the upstream flow through a {@link CampaignInfoFlowCollector} wrapping the given collector.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // Every upstream value reaches the given collector only through the
        // CampaignInfoFlowCollector wrapper.
        Object collector = upstream.collect(new CampaignInfoFlowCollector(flowCollector), continuation);

        // Passes the suspension marker through unchanged so the coroutine can suspend; otherwise
        // reports completion with Unit.
        return collector == CoroutineSingletons.COROUTINE_SUSPENDED ? collector : kotlin.Unit.INSTANCE;
    }
}
