/*
 * Builds DataStore edit blocks for session migration: one stores a given session count, and the
 * other marks the count as migrated.
 */
package net.elvalia.analyticslib.eventbox.internal.session

import androidx.datastore.preferences.core.MutablePreferences

private fun sessionCountWriter(value: Long): suspend (MutablePreferences) -> Unit {
    return {
        it[SessionPreferences.sessionCountKey] = value
    }
}

private val migratedFlagWriter: suspend (MutablePreferences) -> Unit = {
    it[SessionPreferences.isSessionCountMigratedKey] = true
}
