// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which is not
// served: keeps the events, the user id and the user properties it receives in memory and logs them.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /** One received event: its name and a copy of its parameters as they were when logged. */
    class LoggedEvent(val name: String, val params: Bundle?) {
        override fun toString(): String = "LoggedEvent(name=$name, params=$params)"
    }

    private val events = mutableListOf<LoggedEvent>()
    private val properties = LinkedHashMap<String, String>()

    @Volatile
    var userId: String? = null
        private set

    /**
     * Every name is kept as given and nothing leaves the device, whereas Firebase Analytics drops
     * events whose names are too long or reserved.
     */
    fun logEvent(name: String, params: Bundle?) {
        val event = LoggedEvent(name, params?.let { Bundle(it) })
        synchronized(this) { events.add(event) }
        Log.d(TAG, "Logging event: $event")
    }

    fun setUserId(id: String?) {
        userId = id
        Log.d(TAG, "Setting user id: $id")
    }

    /** A null value removes the property, as in Firebase Analytics. */
    fun setUserProperty(name: String, value: String?) {
        synchronized(this) {
            if (value == null) properties.remove(name) else properties[name] = value
        }
        Log.d(TAG, "Setting user property: $name=$value")
    }

    /** The events received so far, oldest first. */
    fun loggedEvents(): List<LoggedEvent> = synchronized(this) { events.toList() }

    /** The user properties currently set. */
    fun userProperties(): Map<String, String> = synchronized(this) { LinkedHashMap(properties) }

    companion object {
        private const val TAG = "FA"

        @Volatile
        private var instance: FirebaseAnalytics? = null

        /**
         * Ignores the context, which Firebase uses to set the instance up.
         */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
