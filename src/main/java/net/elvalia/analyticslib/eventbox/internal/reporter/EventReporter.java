package net.elvalia.analyticslib.eventbox.internal.reporter;

import net.elvalia.analyticslib.eventbox.EventRequest;

import coroutines.Continuation;

public interface EventReporter {
    /**
     * Reports one request; the continuation parameter makes this a suspending call.
     */
    Object report(EventRequest eventRequest, Continuation continuation);
}
