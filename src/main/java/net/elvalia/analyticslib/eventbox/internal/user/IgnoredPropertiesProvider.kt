package net.elvalia.analyticslib.eventbox.internal.user

/** Represents a service which will always report null values for the given [ignoredPropertyKeys]. */
class IgnoredPropertiesProvider(private val ignoredPropertyKeys: List<String>) :
    UserPropertiesProvider {
    /**
     * Each ignored key maps to null, so duplicate keys collapse into one entry.
     */
    override suspend fun provideProperties(): Map<String, Any?> =
        ignoredPropertyKeys.associateWith { null }
}
