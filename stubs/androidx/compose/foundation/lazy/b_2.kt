// Not a library: the minifier's name b_2 for foundation's LazyItemScope.
package androidx.compose.foundation.lazy

typealias b_2 = LazyItemScope
