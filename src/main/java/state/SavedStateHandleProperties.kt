package state

import androidx.lifecycle.SavedStateHandle
import savedstate.SavedStateProperty

/** The value under [key] of this saved state, kept as it is (a type the saved state can hold). */
fun <T> SavedStateHandle.savedStateProperty(key: String): SavedStateProperty<T> = SavedStateProperty(this, key)
