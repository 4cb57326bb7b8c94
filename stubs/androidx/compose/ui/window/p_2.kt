// Not a library: the minifier's name p_2 for PopupProperties.
package androidx.compose.ui.window

typealias p_2 = PopupProperties
