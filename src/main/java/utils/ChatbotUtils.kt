package utils

import androidx.compose.runtime.State

/** The value of a Boolean state (the getter of a `by` delegated State<Boolean>, as R8 kept it). */
fun isActive(state: State<Boolean>): Boolean = state.value
