// Not a library: the minifier's name w_2 for Compose's LoadedFontFamily (internal), built by the
// decompiled code from a Typeface; FontFamily(typeface) is the public call that builds it.
@file:JvmName("w_2Members")

package androidx.compose.ui.text.font

/** FontFamily(typeface): a LoadedFontFamily */
fun w_2(typeface: Typeface): FontFamily = FontFamily(typeface)
