package com.elvalia.web2applib.event.queue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class EventQueueController(private val scope: CoroutineScope) {


    private val queueState = MutableStateFlow<List<String>>(emptyList())

    private val queue = mutableListOf<String>()

    private val mutex = Mutex()

    val queueFlow = queueState.asStateFlow()

    fun add(eventName: String) {
        // Adds run asynchronously, so queueFlow may not yet include the event when add returns.
        scope.launch {
            mutex.withLock {
                queue.add(eventName)

                // Publishing a copy keeps observers from seeing later mutations of the backing
                // list.
                queueState.value = queue.toList()
            }
        }
    }

    /**
     * Removes at once, not in a new coroutine, so a sender that marks success right after sees the
     * queue without the sent event.
     */
    suspend fun removeFirstItem() {
        mutex.withLock {
            // Removing from an empty queue is a no-op and emits nothing.
            if (queue.isNotEmpty()) {
                queue.removeAt(0)

                queueState.value = queue.toList()
            }
        }
    }
}
