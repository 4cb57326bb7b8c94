// Not a library: the minifier's name n for FocusRequester.
package androidx.compose.ui.focus

typealias n = FocusRequester

/** requestFocus */
fun FocusRequester.b() = requestFocus()
