package ai.echo.core.data.repository

import ai.echo.core.chatbots.ChatbotsRemoteDataSourceImpl
import ai.echo.core.chatbots.ChatbotsResourceDataSourceImpl
import ai.echo.core.common.SuspendHandler
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import datastore.AnalyticsDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.chat.model.Chatbot
import app.chat.model.DiscoverSection

/**
 * Combines the home discover store with the favourites store into chatbot flows, and changes
 * favourites by id.
 */
class ChatbotsRepositoryImpl(
    private val chatbotsResourceDataSource: ChatbotsResourceDataSourceImpl,
    private val chatbotsRemoteDataSource: ChatbotsRemoteDataSourceImpl,
    private val homeDiscoverDataStore: AnalyticsDataStore,
    private val favoriteChatbotsDataStore: AnalyticsDataStore,
    private val remoteConfigRepository: RemoteConfigRepositoryImpl,
    defaultDispatcher: CoroutineDispatcher,
) : SuspendHandler {
    // Home discover data resolved through this repository; shared by all flows below.
    private val homeDiscover = homeDiscoverDataStore.data.map { homeDiscoverTransform(this, it) }

    /**
     * Re-emits whenever either the home discover data or the favourites set changes; transforming
     * runs on the given dispatcher.
     */
    val chatbots: Flow<List<Chatbot>> = combine(
        homeDiscover,
        favoriteChatbotsDataStore.data,
        chatbotsTransform,
    ).flowOn(defaultDispatcher)

    val editorPicks: Flow<List<Chatbot>> = combine(
        homeDiscover,
        favoriteChatbotsDataStore.data,
        editorPicksTransform,
    ).flowOn(defaultDispatcher)

    val discoverSections: Flow<List<DiscoverSection>> = combine(
        homeDiscover,
        favoriteChatbotsDataStore.data,
        discoverSectionsTransform,
    ).flowOn(defaultDispatcher)

    /**
     * Runs initialize inside a coroutineScope, so handle returns only after every coroutine it
     * starts has finished.
     */
    override suspend fun handle() {
        coroutineScope {
            initialize(this@ChatbotsRepositoryImpl)
        }
    }

    suspend fun removeFavorite(id: String) {
        // Removing an id that is not in the favourites leaves the set as it was.
        favoriteChatbotsDataStore.dataStore.updateData { favorites -> favorites - id }
    }

    suspend fun setFavorite(id: String) {
        // Adding an id that is already a favourite does not duplicate it if favourites is a set.
        favoriteChatbotsDataStore.dataStore.updateData { favorites -> favorites + id }
    }
}
