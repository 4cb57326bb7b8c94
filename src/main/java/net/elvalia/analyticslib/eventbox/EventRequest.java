/*
 * Holds an event name with two maps, event data and payload, stored by reference as given.
 */
package net.elvalia.analyticslib.eventbox;

import java.util.Map;

public final class EventRequest {
    public final String eventName;
    public final Map<String, Object> eventData;
    public final Map<String, Object> payload;

    public EventRequest(String eventName, Map<String, Object> eventData, Map<String, Object> payload) {
        this.eventName = eventName;
        this.eventData = eventData;
        this.payload = payload;
    }
}
