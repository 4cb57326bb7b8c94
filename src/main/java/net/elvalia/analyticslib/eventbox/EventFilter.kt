/*
 * Declares the per-event check that reporters apply before passing an event on.
 */
package net.elvalia.analyticslib.eventbox

/**
 * Decides per event whether a reporter gets it; a reporter gets an event only when all of its
 * filters allow it.
 */
fun interface EventFilter {
    fun isAllowed(eventRequest: EventRequest): Boolean
}
