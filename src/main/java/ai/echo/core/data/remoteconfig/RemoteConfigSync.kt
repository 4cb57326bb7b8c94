package ai.echo.core.data.remoteconfig

import com.elvalia.remoteconfiglib.RemoteConfig
import com.elvalia.remoteconfiglib.SyncStatus
import kotlinx.coroutines.flow.first

// Waits until the sync leaves PROCESSING and fails unless it ended as COMPLETED.
internal suspend fun awaitRemoteConfigSync() {
    // Fails at once when the manager was never created, instead of waiting forever.
    val manager = RemoteConfig.instance ?: error(
        "Did you forgot to add RemoteConfig.initialize() in your Application onCreate().",
    )
    // Suspends until the first non-PROCESSING status; any status but COMPLETED is thrown as the
    // error.
    when (val status = manager.syncStatus.first { it != SyncStatus.PROCESSING }) {
        SyncStatus.COMPLETED -> Unit
        else -> error(status)
    }
}
