// Not a library: members of Compose's Canvas that the decompiled Kotlin calls under their minified names.
@file:JvmName("CanvasMembers")

package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Rect

/** Canvas.saveLayer(bounds, paint) */
fun Canvas.l(bounds: Rect, paint: Paint) = saveLayer(bounds, paint)

/** Canvas.restore() */
fun Canvas.k() = restore()
