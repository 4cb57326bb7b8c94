package serialstate

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * A value kept in a [SavedStateHandle] under [key] as its JSON (by [serializer]), so it survives
 * process death; a delegated property and a state flow.
 */
class SerializedStateProperty<T>(
    private val handle: SavedStateHandle,
    private val key: String,
    private val serializer: KSerializer<T>,
) {
    private var state: MutableStateFlow<T>? = null

    /** The state, made on first use from the stored value, or [initialValue] when none is stored. */
    private fun state(initialValue: () -> T): MutableStateFlow<T> =
        state ?: MutableStateFlow(handle.get<String>(key)?.let { Json.decodeFromString(serializer, it) } ?: initialValue())
            .also { state = it }

    /** The value as it changes; [initialValue] while none is stored. */
    fun stateFlow(initialValue: T): StateFlow<T> = state { initialValue }.asStateFlow()

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = state { null as T }.value

    @Suppress("UNCHECKED_CAST")
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        handle[key] = value?.let { Json.encodeToString(serializer, it) }
        state { null as T }.value = value
    }
}
