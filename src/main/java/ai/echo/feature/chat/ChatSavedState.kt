package ai.echo.feature.chat

import ai.echo.core.ui.component.MessageInput
import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

// The chat view model's values kept in its SavedStateHandle, written from the view model's calls:
// plain values under their key (SavedStateProperty), serializable ones as JSON (TaggedAdapter).

/** A value of [handle] under [key], read and written as a delegated property. */
class SavedStateProperty<T>(private val handle: SavedStateHandle, private val key: String) {
    fun stateFlow(initialValue: T): StateFlow<T> = handle.getStateFlow(key, initialValue)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = handle[key]

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        handle[key] = value
    }
}

fun <T> SavedStateHandle.tagged(key: String) = SavedStateProperty<T>(this, key)

/** A serializable value of [handle] under [key], kept there as JSON and mirrored in a flow. */
class TaggedAdapter<T>(
    private val handle: SavedStateHandle,
    private val key: String,
    private val serializer: KSerializer<T>,
) {
    private val state = MutableStateFlow(handle.get<String>(key)?.let { Json.decodeFromString(serializer, it) })

    /** The value as a flow; [initialValue] stands while nothing is stored. */
    fun mappedStateFlow(initialValue: T?): StateFlow<T?> {
        if (state.value == null) state.value = initialValue
        return state.asStateFlow()
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = state.value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        @Suppress("UNCHECKED_CAST")
        handle[key] = Json.encodeToString(serializer, value as T)
        state.value = value
    }
}

/** The input's text, as the chat's code names it. */
val MessageInput.text: String get() = value
