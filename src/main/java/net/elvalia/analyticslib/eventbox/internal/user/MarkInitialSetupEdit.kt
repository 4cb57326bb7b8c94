/*
 * Sets the migrated flag to true; repeating the call changes nothing.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.markUserIDMigrated() {
    this[UserDataKeys.isUserIDMigratedKey] = true
}
