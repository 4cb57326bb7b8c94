/*
 * Declares one preferences DataStore on Context and the three keys for the user id, the user
 * properties JSON and an id-migration flag.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * Top-level delegate, so callers share one DataStore instance for the file named analytics_user.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "analytics_user")

// Access to DataStore content

internal object UserDataKeys {
    val userIDKey = stringPreferencesKey("user_id")
    val userPropertiesKey = stringPreferencesKey("user_properties")
    val isUserIDMigratedKey = booleanPreferencesKey("is_user_id_migrated")
}
