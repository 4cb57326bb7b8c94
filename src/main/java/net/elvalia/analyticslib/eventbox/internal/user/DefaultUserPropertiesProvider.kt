package net.elvalia.analyticslib.eventbox.internal.user

import kotlinx.coroutines.flow.first

/** A simple implementation of a [UserPropertiesProvider] that provides the user's [UserDataSource.getUserIDFlow]. */
internal class DefaultUserPropertiesProvider(
    private val userDataSource: UserDataSource
) : UserPropertiesProvider {

    /**
     * Suspends until the user ID flow emits its first value; only that single value ends up under
     * "mUserId".
     */
    override suspend fun provideProperties(): Map<String, Any?> =
        mapOf("mUserId" to userDataSource.getUserIDFlow().first())
}
