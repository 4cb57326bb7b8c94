/*
 * initialize builds the ApiHolder before Web2AppImpl and only then publishes the instance. The
 * volatile field can be read from any thread, but it can be set only here.
 */
package com.elvalia.web2applib

import android.content.Context
import com.elvalia.web2applib.remote.ApiHolder

/**
 * Main access point of the web-to-app library.
 */
object Web2AppHolder {
    @Volatile
    var instance: Web2AppImpl? = null
        private set

    /**
     * Sets up the network holder, then the event queue and sender; call once from
     * Application.onCreate.
     */
    fun initialize(appContext: Context) {
        ApiHolder.initialize(appContext.applicationContext)
        instance = Web2AppImpl(appContext.applicationContext)
    }
}
