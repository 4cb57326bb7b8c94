// Not a library: the member of Compose's AndroidPath (the Path that h0_2.j() makes) that the decompiled
// Kotlin reads under its minified name.
@file:JvmName("AndroidPathMembers")

package androidx.compose.ui.graphics

/** AndroidPath.internalPath: the android.graphics.Path behind it. */
val AndroidPath.a: android.graphics.Path get() = internalPath
