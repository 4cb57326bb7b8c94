/*
 * Merges new user properties into the given map and saves the whole result as one JSON string
 * preference.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.MutablePreferences
import com.google.gson.GsonBuilder

internal fun MutablePreferences.applyUserProperties(
    mutableUserPropertyPairs: MutableMap<String, Any>,
    userProperties: Map<String, Any>
) {
    // This changes the caller's map, and duplicate keys take the new value, so {a=1} plus {a=2}
    // keeps a=2.
    mutableUserPropertyPairs.putAll(userProperties)
    val userPropertyData = UserProperties(mutableUserPropertyPairs)

    val gson = GsonBuilder().apply {
        serializeNulls()
    }.create()

    val json = gson.toJson(userPropertyData)
    this[UserDataKeys.userPropertiesKey] = json
}
