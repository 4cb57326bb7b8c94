/*
 * Replaces stored push token data with the given user id, token and send outcome, ignoring the
 * previous value.
 */
package net.elvalia.analyticslib.eventbox.internal.push

internal class PushTokenDataUpdate(
    private val userId: String,
    private val pushToken: String,
    private val isSuccess: Boolean
) : suspend (PushTokenData) -> PushTokenData {
    override suspend fun invoke(data: PushTokenData): PushTokenData {
        return PushTokenData(userId, pushToken, isSuccess)
    }
}
