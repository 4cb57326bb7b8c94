// Not a library: the minifier's name q_2 for Compose's FontStyle (built as q_2(value): 0 Normal, 1 Italic).
package androidx.compose.ui.text.font

typealias q_2 = FontStyle
