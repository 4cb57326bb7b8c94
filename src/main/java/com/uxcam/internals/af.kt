// The capture's listener type (af.aa) told of the first activity that SessionLifecycleCallbacks
// tracks.
package com.uxcam.internals

import android.app.Activity

class af {
    /**
     * It is a fun interface, so a Kotlin lambda taking an Activity can implement it.
     */
    fun interface aa {
        fun invoke(activity: Activity)
    }
}
