/*
 * Gives typed reads of remote config values through a process-wide entry point that needs
 * initialize first, since every getter fetches the manager and throws if none is set. Static
 * getters forward to the primary instance. It asks Firebase for the key and, if that call throws,
 * falls back to the builder default for the key, then to zero, false or an empty string.
 */
package com.elvalia.remoteconfiglib

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfig {

    companion object {
        internal val primary = RemoteConfig()
        internal val secondary = RemoteConfig()
        /**
         * Renames the Java getter so it does not clash with getInstance(), which throws instead of
         * returning null.
         */
        @get:JvmName("getInstanceOrNull")
        var instance: RemoteConfigManagerImpl? = null
            private set

        fun initialize(remoteConfigManager: RemoteConfigManagerImpl) {
            instance = remoteConfigManager
        }

        fun getInstance(): RemoteConfigManagerImpl {
            return instance
                ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
        }

        fun getDouble(key: String): Double = primary.getDouble(key)

        fun getLong(key: String): Long = primary.getLong(key)

        fun getString(key: String): String = primary.getString(key)

        fun getBoolean(key: String): Boolean = primary.getBoolean(key)

        inline fun <reified T> get(key: String): T = getValue(key, T::class) as T

        /**
         * Chooses the typed getter by class; any class other than Boolean, Double or Long is read
         * as a string.
         */
        fun getValue(key: String, type: kotlin.reflect.KClass<*>): Any = when (type) {
            Boolean::class -> getBoolean(key)
            Double::class -> getDouble(key)
            Long::class -> getLong(key)
            else -> getString(key)
        }
    }

    fun getDouble(key: String): Double {
        // Called outside runCatching, so a missing initialize surfaces as IllegalStateException
        // rather than a fallback value.
        val manager = getInstance()
        return runCatching {
            FirebaseRemoteConfig.getInstance().getDouble(key)
        }.getOrDefault(manager.defaults.values[key] ?: 0.0) as Double
    }

    fun getBoolean(key: String): Boolean {
        val manager = getInstance()
        return runCatching {
            FirebaseRemoteConfig.getInstance().getBoolean(key)
        }.getOrDefault(manager.defaults.values[key] ?: false) as Boolean
    }

    fun getLong(key: String): Long {
        val manager = getInstance()
        return runCatching {
            FirebaseRemoteConfig.getInstance().getLong(key)
        }.getOrDefault(manager.defaults.values[key] ?: 0L) as Long
    }

    fun getString(key: String): String {
        val manager = getInstance()
        return runCatching {
            FirebaseRemoteConfig.getInstance().getString(key)
        }.getOrDefault(manager.defaults.values[key] ?: "") as String
    }
}
