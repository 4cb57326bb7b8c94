/*
 * Holds the stored user id and push token, and whether that pair reached the backend;
 * PushTokenDataSerializer serializes it.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import kotlinx.serialization.Serializable

@Serializable(with = PushTokenDataSerializer::class)
data class PushTokenData(
    val userId: String = UNSENT,
    val pushToken: String = UNSENT,
    val isSentToBackend: Boolean = false
) {
    companion object {
        const val UNSENT = ""
    }
}
