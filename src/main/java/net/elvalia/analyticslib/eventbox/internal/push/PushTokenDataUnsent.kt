/*
 * Replaces stored push token data with the given user id and token, marked unsent; the previous
 * value is ignored.
 */
package net.elvalia.analyticslib.eventbox.internal.push

internal class PushTokenDataUnsent(
    private val userId: String,
    private val pushToken: String
) : suspend (PushTokenData) -> PushTokenData {
    override suspend fun invoke(data: PushTokenData): PushTokenData {
        return PushTokenData(userId, pushToken, false)
    }
}
