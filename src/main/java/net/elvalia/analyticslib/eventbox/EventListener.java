/*
 * Callback interface that takes one EventRequest per onEvent call.
 */
package net.elvalia.analyticslib.eventbox;

public interface EventListener {
    void onEvent(EventRequest event);
}
