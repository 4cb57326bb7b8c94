/*
 * Overwrites the stored user ID preference with the given cached ID.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.applyCachedUserID(cachedID: String) {
    this[UserDataKeys.userIDKey] = cachedID
}
