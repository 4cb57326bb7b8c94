// Not a library: the minifier's name l for MutableStateFlow's value setter (the decompiled code
// resets a view model's state with state.l(null)).
package kotlinx.coroutines.flow

/** MutableStateFlow.value = [value] */
fun <T> MutableStateFlow<T>.l(value: T) {
    this.value = value
}
