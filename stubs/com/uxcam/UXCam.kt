// Stand-in for the UXCam SDK (not served): keeps the user identity and user properties it is given
// in memory and writes them to Logcat.
package com.uxcam

import android.util.Log

object UXCam {
    @Volatile
    private var identity: String? = null
    private val properties = LinkedHashMap<String, String>()

    /** The last identity given to [setUserIdentity]. */
    @JvmStatic
    val userIdentity: String?
        get() = identity

    /** The user properties given to [setUserProperty], the latest value per key. */
    @JvmStatic
    val userProperties: Map<String, String>
        get() = synchronized(properties) { LinkedHashMap(properties) }

    @JvmStatic
    fun setUserIdentity(userIdentity: String) {
        identity = userIdentity
        Log.d("UXCam", "user identity: $userIdentity")
    }

    @JvmStatic
    fun setUserProperty(key: String, value: String) {
        synchronized(properties) { properties[key] = value }
        Log.d("UXCam", "user property: $key = $value")
    }
}
