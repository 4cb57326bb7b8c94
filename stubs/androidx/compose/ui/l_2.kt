// Not a library: the minifier's name l_2 for Modifier.Companion, the empty Modifier. As a type the
// decompiled code uses it for any modifier, so it names Modifier; l_2.b is the companion instance.
package androidx.compose.ui

typealias l_2 = Modifier

/** Modifier.Companion itself (the minified companion instance field) */
val Modifier.Companion.b: Modifier.Companion get() = this
