// Not a library: the minifier's name o for Compose's Modifier interface.
package androidx.compose.ui

typealias o = Modifier
