package net.elvalia.analyticslib.eventbox.internal.interceptor;

import net.elvalia.analyticslib.eventbox.EventBuilder;

import coroutines.Continuation;

public interface EventBoxInterceptor {
    /**
     * Takes a continuation, so callers treat it as a suspending call on the builder.
     */
    Object intercept(EventBuilder eventBuilder, Continuation continuation);
}
