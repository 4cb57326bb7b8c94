// Stand-in for Firebase Remote Config (not served). Keeps in-app defaults and the values of the last
// activated fetch; a fetch reads one JSON object of key -> value with GET from a local server.
// The server is set with [FirebaseRemoteConfig.serverUrl] (default: `/remote-config` on the app's one
// server setting, the system property "echo.server"); with no server set, a fetch fails and the
// defaults stay in force.
package com.google.firebase.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.Task
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {

    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "remote-config-stub").apply { isDaemon = true }
    }
    private val defaults = LinkedHashMap<String, String>()
    private val activated = LinkedHashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var lastFetchMillis = 0L

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        synchronized(this) { this.settings = settings }
        return Task<Void?>().apply { setResult(null) }
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        }
        return Task<Void?>().apply { setResult(null) }
    }

    /**
     * Fetches on a background thread and activates what was fetched; the result is true when the
     * activated values changed. Within the minimum fetch interval the last values stay and no
     * request is made.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val task = Task<Boolean>()
        executor.execute {
            try {
                val now = System.currentTimeMillis()
                val interval = synchronized(this) { settings.minimumFetchIntervalInSeconds } * 1000
                if (lastFetchMillis != 0L && now - lastFetchMillis < interval) {
                    task.setResult(false)
                    return@execute
                }
                val fetched = fetch()
                val changed = synchronized(this) {
                    val changed = fetched != activated
                    activated.clear()
                    activated.putAll(fetched)
                    lastFetchMillis = now
                    changed
                }
                task.setResult(changed)
            } catch (e: Exception) {
                Log.w(TAG, "Remote config fetch failed", e)
                task.setException(e)
            }
        }
        return task
    }

    private fun fetch(): Map<String, String> {
        val url = serverUrl
            ?: throw FirebaseRemoteConfigClientException("No remote config server is set.")
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "GET"
            connection.connectTimeout = 60_000
            connection.readTimeout = 60_000
            if (connection.responseCode !in 200..299) {
                throw FirebaseRemoteConfigClientException("Fetch failed with HTTP ${connection.responseCode}.")
            }
            val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            val values = LinkedHashMap<String, String>()
            json.keys().forEach { key -> values[key] = json.get(key).toString() }
            return values
        } finally {
            connection.disconnect()
        }
    }

    private fun rawValue(key: String): String? = synchronized(this) { activated[key] ?: defaults[key] }

    fun getString(key: String): String = rawValue(key) ?: ""

    /**
     * Firebase also reads "t" and "y" as true, and when the activated value is neither true nor
     * false text it falls back to the default; here only these four words are true, and any
     * activated value hides the default.
     */
    fun getBoolean(key: String): Boolean = when (rawValue(key)?.trim()?.lowercase()) {
        "true", "1", "yes", "on" -> true
        else -> false
    }

    fun getDouble(key: String): Double = rawValue(key)?.trim()?.toDoubleOrNull() ?: 0.0

    /**
     * Firebase parses only whole numbers and falls back to the default when the activated value
     * does not parse; here "2.9" gives 2, and an activated value that does not parse gives 0, as
     * getDouble gives 0.0.
     */
    fun getLong(key: String): Long = rawValue(key)?.trim()?.let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() } ?: 0L

    companion object {
        private const val TAG = "FirebaseRemoteConfig"

        /** The GET address of the local config server; null means no fetch can succeed. */
        @JvmStatic
        @Volatile
        var serverUrl: String? = System.getProperty("echo.server")?.let { it.trimEnd('/') + "/remote-config" }

        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
