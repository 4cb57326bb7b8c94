// Not a library: the minifier's name a_2 for ui's draw modifier functions (alpha, blur, clip); each
// member hands on to the real function.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object a_2 {
    /** Modifier.alpha */
    @JvmStatic
    fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** Modifier.blur(radius.dp), on the empty Modifier (the caller adds it with then) */
    @JvmStatic
    fun b(radius: Int): Modifier = Modifier.blur(radius.dp)

    /** Modifier.clip */
    @JvmStatic
    fun c(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
