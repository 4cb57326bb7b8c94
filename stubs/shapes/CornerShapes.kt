// Not a library: the made-up holder name CornerShapes (also ShapeFactory) for foundation's
// RoundedCornerShape(size: Dp), the rounded shape the decompiled code builds with a size in dp.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object CornerShapes {
    /** RoundedCornerShape(size.dp) */
    @JvmStatic
    fun rounded(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    /** RoundedCornerShape(size.dp), for Kotlin callers that write the size as an Int literal */
    @JvmStatic
    fun rounded(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)
}

typealias ShapeFactory = CornerShapes
