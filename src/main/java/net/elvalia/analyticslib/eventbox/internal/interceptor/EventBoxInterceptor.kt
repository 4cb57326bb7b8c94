/*
 * Declares a suspending hook that receives an event builder and returns the builder to continue
 * with.
 */
package net.elvalia.analyticslib.eventbox.internal.interceptor

import net.elvalia.analyticslib.eventbox.EventBuilder

interface EventBoxInterceptor {
    /**
     * Suspends, so an interceptor may look data up before it adds to the builder.
     */
    suspend fun intercept(eventBuilder: EventBuilder): EventBuilder
}
