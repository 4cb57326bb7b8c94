package savedstate

import androidx.lifecycle.SavedStateHandle

/** The value under [key] in this handle, kept as it is, as a delegated property and a state flow. */
fun <T> SavedStateHandle.property(key: String): HandleProperty<T> = SavedStateProperty(this, key)

/** A value kept in a [SavedStateHandle] (so it survives process death): a [SavedStateProperty]. */
typealias HandleProperty<T> = SavedStateProperty<T>
