/*
 * Plain values go through the handle's own state flow; serialized ones are stored as JSON text and
 * mirrored in one MutableStateFlow made by the first stateFlow call. setValue writes the handle
 * and that flow together, so the delegate and the flow stay in step.
 */
package savedstate

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * One value of a screen's saved state, under [key] of [handle]: read and written as a delegated
 * property, observed through [stateFlow]. Without a [serializer] the value is kept as it is and
 * observed through the handle's own state flow; with one it is kept as its JSON text, so types the
 * saved state cannot hold (the message input, the chat error) survive too.
 */
class SavedStateProperty<T>(
    private val handle: SavedStateHandle,
    private val key: String,
    private val serializer: KSerializer<T>? = null,
) {
    /**
     * Null until stateFlow runs with a serializer; from then on getValue reads this flow instead
     * of decoding the handle.
     */
    private var flow: MutableStateFlow<T>? = null

    @Suppress("UNCHECKED_CAST")
    private fun decoded(initial: T): T = when {
        // An absent key gives initial; a key that holds null decodes to null, not to initial.
        !handle.contains(key) -> initial
        else -> handle.get<String?>(key)?.let { Json.decodeFromString(serializer!!, it) } as T
    }

    /** The value as a flow, starting from the saved one or else [initial]. */
    fun stateFlow(initial: T): StateFlow<T> = when (serializer) {
        null -> handle.getStateFlow(key, initial)
        else -> (flow ?: MutableStateFlow(decoded(initial)).also { flow = it }).asStateFlow()
    }

    /** [stateFlow], for a value kept as JSON text. */
    fun serializedStateFlow(initial: T): StateFlow<T> = stateFlow(initial)

    /** [stateFlow], under the chat view model's name. */
    fun mappedStateFlow(initial: T): StateFlow<T> = stateFlow(initial)

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = when (serializer) {
        null -> handle.get<Any?>(key) as T
        else -> flow?.value ?: decoded(null as T)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Null is stored as null rather than as JSON text, and decoded() reads it back as null.
        handle[key] = if (serializer == null || value == null) value else Json.encodeToString(serializer, value)
        // Without a serializer flow stays null and this does nothing; the handle's own flow
        // reports the write.
        flow?.value = value
    }
}
