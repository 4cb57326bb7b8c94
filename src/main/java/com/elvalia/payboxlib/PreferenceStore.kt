/*
 * Wraps the private "common_preferences" file and copies one boolean from it into a state flow at
 * construction. The read holds a lock on the preferences object, and any exception leaves the flow
 * at false.
 */
package com.elvalia.payboxlib

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's "common_preferences" file, which holds the pro flag unencrypted, and that flag as a
 * state flow starting from its stored value.
 */
internal class PreferenceStore(context: Context) {
    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("common_preferences", Context.MODE_PRIVATE)

    /**
     * Set once in init and never written to again here, so any later update must come from callers
     * setting its value.
     */
    val stateFlow: MutableStateFlow<Boolean>

    init {
        var noEncrypt = false
        // If the flag cannot be read, it stays false.
        try {
            synchronized(preferences) {
                noEncrypt = preferences.getBoolean("KEY_APP_PRO_DATA_NO_ENCRYPT", false)
            }
        } catch (e: Exception) {
        }
        stateFlow = MutableStateFlow(noEncrypt)
    }

    companion object {
        /**
         * The shared store, created by its first user.
         */
        var instance: PreferenceStore? = null
    }
}
