package net.elvalia.analyticslib.eventbox.internal.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventRequest
import scope.AcquisitionScope

class SessionDataSource(
    context: Context,
    scope: AcquisitionScope
) {

    /**
     * Shares the one DataStore per process opened by the Context.dataStore delegate for
     * "session_preferences".
     */
    private val dataStore: DataStore<Preferences> = context.dataStore
    /**
     * Starts false; migrateSessionCount never changes it, so collectors only ever see false.
     */
    private val migrationState = MutableStateFlow(false)
    val migrationStateFlow = migrationState

    init {
        // Runs off the constructor thread, so construction never waits on migrateSessionCount.
        scope.launch { migrateSessionCount() }
    }

    private suspend fun migrateSessionCount() {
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
