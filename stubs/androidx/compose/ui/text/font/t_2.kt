// Not a library: the minifier's name t_2 for Compose's FontWeight, and the members that the decompiled
// Kotlin reads under their minified names.
@file:JvmName("t_2Members")

package androidx.compose.ui.text.font

typealias t_2 = FontWeight

/** FontWeight.Bold */
val FontWeight.Companion.A: FontWeight get() = Bold

/** FontWeight.weight */
val FontWeight.a: Int get() = weight
