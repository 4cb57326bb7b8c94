/*
 * Decodes the stored user-properties JSON in each preferences snapshot into a UserProperties
 * object and emits it, with a fallback for missing data.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.Preferences
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.FlowCollector

class UserPropertiesDecodingCollector(private val upstream: FlowCollector<UserProperties>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val json = value[UserDataKeys.userPropertiesKey]
        // Null or empty JSON skips parsing and emits UserProperties(null); malformed JSON makes
        // fromJson throw out of emit.
        val userProperties: UserProperties = if (json != null && json.isNotEmpty()) {
            GsonBuilder().apply { serializeNulls() }.create()
                .fromJson(json, UserProperties::class.java)
        } else {
            UserProperties(null)
        }
        upstream.emit(userProperties)
    }
}
