// Not a library: the minifier's name i_2 for Compose's Font.
package androidx.compose.ui.text.font

typealias i_2 = Font
