/*
 * Emits the raw stored user-properties string for each preferences snapshot, or null when absent,
 * without decoding it.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPropertiesCollector(private val upstream: FlowCollector<String?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        upstream.emit(value[UserDataKeys.userPropertiesKey])
    }
}
