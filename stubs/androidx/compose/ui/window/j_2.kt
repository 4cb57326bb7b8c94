// Not a library: the minifier's name j_2 for DialogProperties.
package androidx.compose.ui.window

typealias j_2 = DialogProperties
