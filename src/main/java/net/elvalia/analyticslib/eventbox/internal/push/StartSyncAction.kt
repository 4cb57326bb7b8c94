/*
 * Runs the repository's push token sync when invoked, suspending until syncPushToken returns.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import kotlinx.coroutines.CoroutineScope

internal class StartSyncAction(
    private val repository: PushTokenRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.syncPushToken()
    }
}
