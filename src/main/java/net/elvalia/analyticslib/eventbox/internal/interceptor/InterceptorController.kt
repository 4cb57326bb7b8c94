/*
 * Runs all registered interceptors in list order over a builder made from an event request, then
 * builds the result. A mutex serializes runs and additions, so an interceptor added during a run
 * applies from the next run.
 */
package net.elvalia.analyticslib.eventbox.internal.interceptor

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.elvalia.analyticslib.eventbox.EventBuilder
import net.elvalia.analyticslib.eventbox.EventRequest

internal class InterceptorController(
    interceptors: ArrayList<EventBoxInterceptor>
) {
    private val interceptors = ArrayList<EventBoxInterceptor>()
    private val mutex = Mutex()

    init {
        this.interceptors.addAll(interceptors)
    }

    suspend fun addInterceptor(interceptor: EventBoxInterceptor) {
        mutex.withLock {
            interceptors.add(interceptor)
        }
    }

    suspend fun execute(eventRequest: EventRequest): EventRequest {
        return mutex.withLock {
            val eventBuilder = eventRequest.run {
                EventBuilder(
                    eventName = eventName,
                    eventData = eventData,
                    payload = payload
                )
            }

            interceptors.forEach {
                // The returned builder is discarded, so interceptors must change this shared one.
                it.intercept(eventBuilder)
            }

            eventBuilder.build()
        }
    }
}
