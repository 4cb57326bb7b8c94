/*
 * Overwrites the stored user ID preference with the caller's ID string.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.applyUserID(userID: String) {
    this[UserDataKeys.userIDKey] = userID
}
