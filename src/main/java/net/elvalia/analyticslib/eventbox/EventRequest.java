package net.elvalia.analyticslib.eventbox;

import java.util.LinkedHashMap;

/**
 * Plain holder; both maps are stored as passed, with no copy and no null check.
 */
public final class EventRequest {
    public final String eventName;
    public final LinkedHashMap parameters;
    public final LinkedHashMap userProperties;

    public EventRequest(String eventName, LinkedHashMap parameters, LinkedHashMap userProperties) {
        this.eventName = eventName;
        this.parameters = parameters;
        this.userProperties = userProperties;
    }
}
