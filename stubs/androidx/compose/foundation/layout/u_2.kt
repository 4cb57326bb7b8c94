// Not a library: the minifier's name u_2 for foundation's ColumnScope.
package androidx.compose.foundation.layout

typealias u_2 = ColumnScope
