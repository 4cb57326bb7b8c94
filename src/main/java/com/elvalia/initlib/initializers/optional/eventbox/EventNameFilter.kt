/*
 * Allows events by name. Variant 0 accepts only proView, proContinue and proSuccess. Every other
 * value, including negatives, also accepts app_convert, myFirstOpen and app_edit.
 */
package com.elvalia.initlib.initializers.optional.eventbox

import net.elvalia.analyticslib.eventbox.EventFilter
import net.elvalia.analyticslib.eventbox.EventRequest

class EventNameFilter(val variant: Int) : EventFilter {

    override fun isAllowed(eventRequest: EventRequest): Boolean {
        // Unknown variants fall into the wider set, so variant 2 lets myFirstOpen through.
        return when (variant) {
            0 -> {
                eventRequest.eventName == "proView" || eventRequest.eventName == "proContinue" || eventRequest.eventName == "proSuccess"
            }
            else ->{
                eventRequest.eventName == "proView" || eventRequest.eventName == "proContinue" || eventRequest.eventName == "proSuccess" ||
                eventRequest.eventName == "app_convert" || eventRequest.eventName == "myFirstOpen" || eventRequest.eventName == "app_edit"
            }
        }
    }
}
