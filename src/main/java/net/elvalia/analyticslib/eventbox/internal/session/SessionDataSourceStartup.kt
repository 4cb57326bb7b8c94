package net.elvalia.analyticslib.eventbox.internal.session

import androidx.datastore.preferences.core.edit

/**
 * Migrates the session count, increments it and then signals that migration is done.
 */
internal suspend fun SessionDataSource.startSessionTracking() {
    migrateSessionCount()

    // Runs after migration so the increment applies to the migrated count; a missing count starts
    // at 1.
    dataStore.edit {
        val lastSessionCount = it[SessionPreferences.sessionCountKey]

        if (lastSessionCount == null) {
            it[SessionPreferences.sessionCountKey] = 1L
        } else {
            it[SessionPreferences.sessionCountKey] = lastSessionCount.plus(1L)
        }
    }

    // Emitted only after the increment is written, so waiters read the updated count.
    migrationState.emit(true)
}
