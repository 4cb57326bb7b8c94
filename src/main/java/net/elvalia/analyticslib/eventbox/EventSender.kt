/*
 * Lists the calls EventBox forwards once it is initialized. They cover registering interceptors
 * and reporters, sending regular or pro events, and setting the user ID and properties.
 */
package net.elvalia.analyticslib.eventbox

import net.elvalia.analyticslib.eventbox.internal.interceptor.EventBoxInterceptor

/**
 * What EventBox hands its calls to once it is initialized.
 */
interface EventSender {
    fun addInterceptor(interceptor: EventBoxInterceptor)

    fun addReporter(reporter: ReporterEntry)

    fun sendProEvent(eventRequest: EventRequest)

    fun send(eventRequest: EventRequest)

    fun setUserID(userID: String)

    fun setUserProperties(userProperties: Map<String, Any?>)
}
