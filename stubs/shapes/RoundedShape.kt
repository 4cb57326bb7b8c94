// Not a library: the made-up name roundedShape for foundation's RoundedCornerShape(size: Dp), as the
// settings sections build it with a size in dp.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(size.dp) */
fun roundedShape(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)
