/*
 * Exposes chatbots, editor picks and discover sections as flows that each combine the shared home
 * discover flow with the stored favourites through a mapping function, running on the default
 * dispatcher. Favourites are changed here through setFavorite and removeFavorite, which rewrite
 * the favourites store, so every subscribed list is recomputed after each change. handle runs
 * initialize inside a coroutine scope.
 */
package ai.echo.core.data.repository

import ai.echo.core.chatbots.ChatbotsRemoteDataSourceImpl
import ai.echo.core.chatbots.ChatbotsResourceDataSourceImpl
import ai.echo.core.common.SuspendHandler
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import androidx.datastore.core.DataStore
import app.chatbots.discover.HomeDiscover
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import app.chat.model.Chatbot
import app.chat.model.DiscoverSection
import app.chat.model.EditorPick

class ChatbotsRepositoryImpl internal constructor(
    internal val chatbotsResourceDataSource: ChatbotsResourceDataSourceImpl,
    internal val chatbotsRemoteDataSource: ChatbotsRemoteDataSourceImpl,
    internal val homeDiscoverDataStore: DataStore<HomeDiscover?>,
    private val favoriteChatbotsDataStore: DataStore<FavoriteInstants>,
    internal val remoteConfigRepository: RemoteConfigRepositoryImpl,
    defaultDispatcher: CoroutineDispatcher,
) : SuspendHandler {
    // Home discover data resolved through this repository; shared by all flows below.
    @Suppress("UNCHECKED_CAST")
    private val homeDiscover = RepositoryFlow(1, homeDiscoverDataStore.data, this) as Flow<HomeDiscover>

    /**
     * combine emits nothing until both sources have produced a value, then reruns mapChatbots with
     * the latest pair whenever either one changes; flowOn moves that work and the upstream
     * collection onto defaultDispatcher.
     */
    val chatbots: Flow<List<Chatbot>> = combine(
        homeDiscover,
        favoriteChatbotsDataStore.data,
        ::mapChatbots,
    ).flowOn(defaultDispatcher)

    val editorPicks: Flow<List<EditorPick>> = combine(
        homeDiscover,
        favoriteChatbotsDataStore.data,
        ::mapEditorPicks,
    ).flowOn(defaultDispatcher)

    val discoverSections: Flow<List<DiscoverSection>> = combine(
        homeDiscover,
        favoriteChatbotsDataStore.data,
        ::mapDiscoverSections,
    ).flowOn(defaultDispatcher)

    override suspend fun handle() {
        // coroutineScope makes handle return only after initialize and any coroutines it starts in
        // this scope have completed.
        coroutineScope {
            initialize()
        }
    }

    suspend fun removeFavorite(id: String) {
        favoriteChatbotsDataStore.updateData { favorites -> removeFavoriteTransform(id, favorites) }
    }

    suspend fun setFavorite(id: String) {
        // Adding an id that is already a favourite replaces its instant with the current time.
        favoriteChatbotsDataStore.updateData { favorites -> setFavoriteTransform(id, favorites) }
    }
}
