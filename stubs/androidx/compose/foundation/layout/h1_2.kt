// Not a library: the minifier's name h1_2 for foundation's RowScope.
package androidx.compose.foundation.layout

typealias h1_2 = RowScope
