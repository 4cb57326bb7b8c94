/*
 * Maps each preferences snapshot to the stored migration flag; null upstream means the flag was
 * never written, distinct from false.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserIdMigratedCollector(private val upstream: FlowCollector<Boolean?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        upstream.emit(value[UserDataKeys.isUserIDMigratedKey])
    }
}
