/*
 * Writes a new random 32-character hex user ID into the user ID preference, replacing any stored
 * value.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.MutablePreferences
import java.util.UUID

internal fun MutablePreferences.generateUserID(userDataSource: UserDataSource) {
    val userIDGenerator = userDataSource.userIDGenerator
    // A random UUID with its dashes stripped
    this[UserDataKeys.userIDKey] = UUID.randomUUID().toString().replace("-", "")
}
