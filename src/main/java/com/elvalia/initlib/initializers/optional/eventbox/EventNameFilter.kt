package com.elvalia.initlib.initializers.optional.eventbox

import net.elvalia.analyticslib.eventbox.EventRequest

class EventNameFilter(val variant: Int) {

    fun isAllowed(eventRequest: EventRequest): Boolean {
        // Variant 0 allows only the three pro events; any other value, including negatives, also
        // allows app_convert, myFirstOpen and app_edit.
        return when (variant) {
            0 -> {
                eventRequest.kind == "proView" || eventRequest.kind == "proContinue" || eventRequest.kind == "proSuccess"
            }
            else ->{
                eventRequest.kind == "proView" || eventRequest.kind == "proContinue" || eventRequest.kind == "proSuccess" ||
                eventRequest.kind == "app_convert" || eventRequest.kind == "myFirstOpen" || eventRequest.kind == "app_edit"
            }
        }
    }
}
