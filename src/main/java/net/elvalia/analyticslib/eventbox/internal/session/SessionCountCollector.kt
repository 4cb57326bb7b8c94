/*
 * Turns each stored preferences snapshot into its session count for the downstream collector,
 * using 1 when the key is absent.
 */
package net.elvalia.analyticslib.eventbox.internal.session

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SessionCountCollector(
    private val upstream: FlowCollector<Long>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        upstream.emit(value[SessionPreferences.sessionCountKey] ?: 1L)
    }

}
