package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] implementation that emits the stored User ID (also the device ID), or null if it is not set.
 */
class InitialUserIdSetupCollector(private val upstream: FlowCollector<String?>) :
    FlowCollector<Preferences> {

    /**
     * Same mapping as InitialUserIdCollector: the stored user ID, or null when the key is absent.
     */
    override suspend fun emit(value: Preferences) {
        upstream.emit(value[UserDataKeys.userIDKey])
    }
}
