package net.elvalia.analyticslib.eventbox.internal.user;

import coroutines.Continuation;

public interface UserPropertiesProvider {
    /**
     * Takes a continuation, so fetching the properties runs as a suspending call.
     */
    Object fetchUserProperties(Continuation continuation);
}
