// Not a library: the minifier's name n2_2 for Compose's State (read-only, e.g. rememberUpdatedState's
// result, read through getValue). Java callers name State itself.
package androidx.compose.runtime

typealias n2_2<T> = State<T>
