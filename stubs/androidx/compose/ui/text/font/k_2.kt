// Not a library: the minifier's name k_2 for Compose's FontFamily, and the companion's generic families
// that the decompiled Kotlin reads under their minified names.
@file:JvmName("k_2Members")

package androidx.compose.ui.text.font

typealias k_2 = FontFamily

/** FontFamily.SansSerif */
val FontFamily.Companion.c: GenericFontFamily get() = SansSerif

/** FontFamily.Serif */
val FontFamily.Companion.d: GenericFontFamily get() = Serif

/** FontFamily.Monospace */
val FontFamily.Companion.e: GenericFontFamily get() = Monospace

/** FontFamily.Cursive */
val FontFamily.Companion.f: GenericFontFamily get() = Cursive
