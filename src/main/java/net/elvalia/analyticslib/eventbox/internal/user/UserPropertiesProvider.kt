/*
 * Declares the suspending source of user properties.
 */
package net.elvalia.analyticslib.eventbox.internal.user

interface UserPropertiesProvider {
    /**
     * Suspends, so fetching the properties may read storage.
     */
    suspend fun provideProperties(): Map<String, Any?>
}
