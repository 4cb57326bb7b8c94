// Stand-in for Firebase Crashlytics (not served): keeps the custom log lines it receives in memory
// and writes them to Logcat.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    private val lines = mutableListOf<String>()

    /** The lines given to [log], oldest first. */
    val loggedMessages: List<String>
        get() = synchronized(lines) { lines.toList() }

    /**
     * Lines reach no crash report here, unlike in Firebase Crashlytics.
     */
    fun log(message: String) {
        synchronized(lines) { lines.add(message) }
        Log.d("FirebaseCrashlytics", message)
    }

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
