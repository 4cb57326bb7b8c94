/*
 * Records a sync outcome. Given success or failure, it rewrites the push token data store on the
 * repository's context with this user id and token plus that flag, through PushTokenDataUpdate.
 */
package net.elvalia.analyticslib.eventbox.internal.push

internal class PushTokenSyncUpdate(
    private val repository: PushTokenRepository,
    private val userId: String,
    private val pushToken: String
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isSuccess: Boolean) {
        with(repository) {
            appContext.pushTokenDataStore.updateData(
                PushTokenDataUpdate(
                    userId = userId,
                    pushToken = pushToken,
                    isSuccess = isSuccess
                )
            )
        }
    }
}
