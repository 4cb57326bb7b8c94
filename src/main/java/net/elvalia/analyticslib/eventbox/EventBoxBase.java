package net.elvalia.analyticslib.eventbox;

/**
 * Declares no members of its own.
 */
public final class EventBoxBase {
}
