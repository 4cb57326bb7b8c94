/*
 * Loads the home discover data from the remote config entry and the remote data source at the same
 * time, then stores one of them in the data store. Either source that fails gives null instead of
 * throwing.
 */
package ai.echo.core.data.repository

import ai.echo.core.logger.LogLevel
import com.elvalia.remoteconfiglib.RemoteConfig
import app.chatbots.discover.HomeDiscover
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import logging.Logger

internal suspend fun ChatbotsRepositoryImpl.initialize(): HomeDiscover? = coroutineScope {
    val remoteConfigData = async {
        // Waits until the repository reports that remote config is initialized, so the key is not
        // read too early.
        remoteConfigRepository.initializedFlow.first { it }
        try {
            val string = RemoteConfig.getString("homeDiscover")
            remoteConfigRepository.json.decodeFromString(HomeDiscover.serializer(), string)
        } catch (throwable: Throwable) {
            null
        }
    }
    val remoteData = async {
        try {
            chatbotsRemoteDataSource.fetchHomeDiscover()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Logger.log(LogLevel.WARNING, exception, null)
            null
        }
    }
    // The remote config copy wins; the remote source is only used when it is missing.
    homeDiscoverDataStore.updateData {
        // coroutineScope waits for both children, so the remote fetch still finishes even when its
        // result goes unused.
        remoteConfigData.await() ?: remoteData.await()
    }
}
