/*
 * Holds two EventBox helpers in Lazy wrappers, so neither object is built until its value is first
 * read; the tracker gets the stored context.
 */
package com.elvalia.initlib.initializers

import android.content.Context
import com.elvalia.initlib.initializers.optional.eventbox.EventBoxAppsFlyerTrackerProvider
import com.elvalia.initlib.initializers.optional.eventbox.LtvInfo

class EventBoxInitializer(private val appContext: Context) {
    val ltvInfoProvider = lazy {
        LtvInfo()
    }

    val appsFlyerTrackerProvider = lazy {
        EventBoxAppsFlyerTrackerProvider(appContext)
    }
}
