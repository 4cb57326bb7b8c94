// Not a library: the minifier's name b_2 for runtime-saveable's SaverScope.
package androidx.compose.runtime.saveable

typealias b_2 = SaverScope
