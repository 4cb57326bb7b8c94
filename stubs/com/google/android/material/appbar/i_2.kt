// Not a library: the minifier's name i_2 for the session capture's frame source: BitmapRotationTask
// gives it each finished (occluded) screenshot through r and takes one entry out of b, its queue of
// frames asked for, per frame (the capture asks for one screenshot at a time and queues none).
package com.google.android.material.appbar

import android.graphics.Bitmap
import java.util.concurrent.ConcurrentLinkedQueue

class i_2 {
    @JvmField
    val b: Any = ConcurrentLinkedQueue<Any>()

    /** The last frame given to [r]. */
    @Volatile
    var lastFrame: Bitmap? = null
        private set

    fun r(bitmap: Bitmap) {
        lastFrame = bitmap
    }
}
