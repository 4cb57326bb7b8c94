/*
 * Collects default key values, optional Firebase settings and an error callback, then creates a
 * manager from them.
 */
package com.elvalia.remoteconfiglib

import android.content.Context

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigBuilder(
    val context: Context,
) {
    val defaults: DefaultValues = DefaultValues()
    var settings: FirebaseRemoteConfigSettings? = null
    var errorCallback: ErrorCallback? = null

    /**
     * A repeated key keeps its last value, and every built manager shares this same DefaultValues
     * object.
     */
    fun addKeyValuePair(vararg pairs: Pair<String, Any>): RemoteConfigBuilder {
        defaults.values.putAll(pairs)
        return this
    }

    fun build(): RemoteConfigManagerImpl = RemoteConfigManagerImpl(context, defaults, errorCallback, settings)
}
