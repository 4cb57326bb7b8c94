/*
 * Combines every provider's properties into one map, querying providers in list order.
 */
package net.elvalia.analyticslib.eventbox.internal.user

class UserPropertyProviderMerger(private val userPropertiesProviders: ArrayList<UserPropertiesProvider>) {

    suspend fun merge(): Map<String, Any?> {
        val userProperties = mutableMapOf<String, Any?>()

        // On duplicate keys the later provider wins.
        userPropertiesProviders.forEach { userPropertiesProvider ->
            userProperties.putAll(userPropertiesProvider.provideProperties())
        }

        return userProperties
    }
}
