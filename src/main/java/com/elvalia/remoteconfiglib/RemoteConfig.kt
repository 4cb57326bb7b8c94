package com.elvalia.remoteconfiglib

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfig {

    companion object {
        internal val primary = RemoteConfig()
        internal val secondary = RemoteConfig()
        private var instance: RemoteConfigManagerImpl? = null

        /**
         * Throws until an instance has been set, so every getter fails before initialization.
         */
        internal fun getInstance(): RemoteConfigManagerImpl {
            return instance
                ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
        }
    }

    /**
     * Falls back to the local default, or 0.0, when Firebase throws; a default of another type
     * makes the cast throw.
     */
    fun getDouble(key: String): Double {
        val manager = getInstance()
        return runCatching {
            FirebaseRemoteConfig.getInstance().getDouble(key)
        }.getOrDefault(manager.defaults.values[key] ?: 0.0) as Double
    }

    fun getLong(key: String): Long {
        val manager = getInstance()
        return runCatching {
            FirebaseRemoteConfig.getInstance().getLong(key)
        }.getOrDefault(manager.defaults.values[key] ?: 0L) as Long
    }

    /**
     * An empty string is returned only when Firebase fails and no default exists for the key.
     */
    fun getString(key: String): String {
        val manager = getInstance()
        return runCatching {
            FirebaseRemoteConfig.getInstance().getString(key)
        }.getOrDefault(manager.defaults.values[key] ?: "") as String
    }
}
