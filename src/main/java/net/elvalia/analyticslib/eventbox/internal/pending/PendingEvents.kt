/*
 * Keeps a mutable queue of events and a state flow of that queue. The flow starts as EventsQueued
 * with a snapshot of the queue, or as QueueCleared when the queue is empty.
 */
package net.elvalia.analyticslib.eventbox.internal.pending

import kotlinx.coroutines.flow.MutableStateFlow
import net.elvalia.analyticslib.eventbox.EventRequest

/**
 * Events waiting for the tools to be ready; the sender sends a queued batch and then clears it.
 */
internal class PendingEvents(events: List<EventRequest>) {
    val queue = events.toMutableList()
    /**
     * The state holds a copy, so later edits to queue do not change it.
     */
    val queueState = MutableStateFlow<PendingQueueState>(
        if (queue.isEmpty()) QueueCleared() else EventsQueued(queue.toList())
    )
}

internal sealed class PendingQueueState

internal class EventsQueued(val events: List<EventRequest>) : PendingQueueState()

internal class QueueCleared : PendingQueueState()
