/*
 * Supplies the ad manager's remote config defaults, which here are none.
 */
package com.elvalia.initlib.initializers

import android.content.Context

/**
 * The remote config defaults of the ad manager. The app shows no ads, so it brings no keys of its
 * own.
 */
class AdManagerConfig(val appContext: Context) {
    /**
     * Returns a new empty array on every call.
     */
    fun defaultValues(): Array<Pair<String, Any>> = emptyArray()
}
