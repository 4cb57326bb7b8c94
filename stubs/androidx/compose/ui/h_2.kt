// Not a library: the minifier's name h_2 for Alignment.Vertical.
package androidx.compose.ui

typealias h_2 = Alignment.Vertical
