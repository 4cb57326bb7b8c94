// Not a library: members of Compose's DrawContext that the decompiled Kotlin calls under their minified names.
@file:JvmName("DrawContextMembers")

package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.Canvas

/** DrawContext.canvas */
fun DrawContext.u(): Canvas = canvas

/** DrawContext.transform */
val DrawContext.b: DrawTransform get() = transform
