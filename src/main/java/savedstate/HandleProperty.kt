package savedstate

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.StateFlow

/** The value under [key] in this handle, as a delegated property and a state flow. */
fun <T> SavedStateHandle.property(key: String): HandleProperty<T> = HandleProperty(this, key)

/** A value kept in a [SavedStateHandle] (so it survives process death), read and written by [key]. */
class HandleProperty<T>(private val handle: SavedStateHandle, private val key: String) {
    /** The value as it changes; [initialValue] while none is stored. */
    fun stateFlow(initialValue: T): StateFlow<T> = handle.getStateFlow(key, initialValue)

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = handle.get<Any?>(key) as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        handle[key] = value
    }
}
