package net.elvalia.analyticslib.eventbox.internal.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventRequest

class SessionDataSource(
    context: Context,
    scope: CoroutineScope
) {

    /**
     * Shares the one DataStore per process opened by the Context.dataStore delegate for
     * "session_preferences".
     */
    internal val dataStore: DataStore<Preferences> = context.dataStore
    /**
     * Starts false; startSessionTracking sets it once the session count is written.
     */
    internal val migrationState = MutableStateFlow(false)
    val migrationStateFlow = migrationState

    init {
        // Runs off the constructor thread, so construction never waits on startSessionTracking.
        scope.launch { startSessionTracking() }
    }

    /**
     * The stored session count, 1 until one is stored.
     */
    fun sessionCountFlow(): Flow<Long> = dataStore.data.map { it[SessionPreferences.sessionCountKey] ?: 1L }

    fun sessionDataFlow(): Flow<SessionData> = sessionCountFlow().map { SessionData(it, SessionIdGenerator.getSessionId()) }

    internal suspend fun migrateSessionCount() {
        // Leaves the stored session values untouched.
    }

    suspend fun sendMyFirstOpenEvent(
        send: suspend (EventRequest) -> Unit
    ) {
        // Reads only the current snapshot once; a missing key gives null, which sends nothing.
        val sessionCount = dataStore.data
            .first()[SessionPreferences.sessionCountKey]

        // Sends only when exactly one session is stored, so zero, two or more sessions send no
        // event.
        if (sessionCount == 1L) {
            send(
                EventRequest(
                    "myFirstOpen",
                    LinkedHashMap(),
                    LinkedHashMap()
                )
            )
        }
    }

}
