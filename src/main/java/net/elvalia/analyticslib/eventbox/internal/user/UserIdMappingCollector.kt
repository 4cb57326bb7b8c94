/*
 * Maps each preferences snapshot to the stored user ID, emitting an empty string instead of null
 * when none is stored.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserIdMappingCollector(private val upstream: FlowCollector<String>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        upstream.emit(value[UserDataKeys.userIDKey] ?: "")
    }
}
