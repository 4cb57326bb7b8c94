// Not a library: the minifier's name q_2 for PointerInputScope.
package androidx.compose.ui.input.pointer

typealias q_2 = PointerInputScope
