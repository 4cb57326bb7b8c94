// Not a library: the minifier's name f_2 for Compose's AnnotatedString, and its member that the
// decompiled Kotlin reads under its minified name.
@file:JvmName("f_2Members")

package androidx.compose.ui.text

typealias f_2 = AnnotatedString

/** AnnotatedString.text */
val AnnotatedString.a: String get() = text
