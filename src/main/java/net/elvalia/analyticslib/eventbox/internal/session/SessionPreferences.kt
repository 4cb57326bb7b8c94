/*
 * Declares the preferences DataStore named session_preferences on Context, plus the keys for the
 * stored session count and its migration flag.
 */
package net.elvalia.analyticslib.eventbox.internal.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * A top-level delegate, so every Context reads the same single DataStore for this file.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "session_preferences"
)

internal object SessionPreferences {
    val sessionCountKey = longPreferencesKey("sessionCount")
    val isSessionCountMigratedKey = booleanPreferencesKey("isSessionCountMigrated")
}
