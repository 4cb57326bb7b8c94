// Not a library: the minifier's name c1_2 for Compose's MutableState (what mutableStateOf builds, read
// and written through value). Java callers name MutableState itself.
package androidx.compose.runtime

typealias c1_2<T> = MutableState<T>
