package ai.echo.feature.history

import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import com.elvalia.remoteconfiglib.RemoteConfig

// Small pieces the history route and the grouping collector rest on.

/**
 * The remote "freeEntry" flag (false when it can't be read). With it on, a user who has the free
 * entry opens a pro chatbot's conversation without the paywall (HistoryConversationClickHandler).
 */
val RemoteConfigRepositoryImpl.isEntryFreeLocked: Boolean
    get() = runCatching { RemoteConfig.getBoolean("freeEntry") }.getOrDefault(false)

/**
 * Saves the chat held back behind the paywall as ConversationArgs' [id, title] list (nothing while
 * none is held); an empty list restores to none.
 */
internal val pendingChatSaver: Saver<MutableState<ConversationArgs?>, Any> = listSaver(
    save = { state -> state.value?.let { listOf(it.conversationId, it.title) } ?: emptyList() },
    restore = { list ->
        val id = list.getOrNull(0) as String?
        mutableStateOf(if (id != null) ConversationArgs(id, list.getOrNull(1) as String?) else null)
    },
)

/**
 * A read-only state handed where the click handler takes a MutableState: it only reads value, and
 * the flow behind the state is the one that changes it.
 */
internal class CollectedState<T>(private val state: State<T>) : MutableState<T> {
    override var value: T
        get() = state.value
        set(_) = throw UnsupportedOperationException("set through the view model's flow")

    override fun component1(): T = value

    override fun component2(): (T) -> Unit = { value = it }
}
