// Not a library: the Placeable members that the decompiled code reads under their minified names.
package androidx.compose.ui.layout

/** width */
val Placeable.a_4: Int get() = width

/** height */
val Placeable.b: Int get() = height
