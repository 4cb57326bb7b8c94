package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] implementation that emits the stored User ID (also the device ID), or null if it is not set.
 */
class InitialUserIdCollector(private val upstream: FlowCollector<String?>) :
    FlowCollector<Preferences> {

    /**
     * Unlike UserIdMappingCollector, a missing ID is passed on as null rather than an empty
     * string.
     */
    override suspend fun emit(value: Preferences) {
        upstream.emit(value[UserDataKeys.userIDKey])
    }
}
