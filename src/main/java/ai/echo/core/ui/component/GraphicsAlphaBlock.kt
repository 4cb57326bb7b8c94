/*
 * Passes to the graphics scope's b a value that falls linearly from 0.4 at current 0 to 0 when
 * current equals total.
 */
package ai.echo.core.ui.component

import kotlin.jvm.internal.Intrinsics
import androidx.compose.ui.graphics.*

/** Lambda for a `Modifier.graphicsLayer { … }` block. */
internal class GraphicsAlphaBlock(
  private val current: Float,
  private val total: Float,
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    val gfx = p1 as androidx.compose.ui.graphics.w0
    Intrinsics.checkNotNullParameter(gfx, "\$this\$graphicsLayer")
    // For example, current 1 and total 4 give 0.3.
    gfx.b((1 - current / total) * 0.4f)
  }
}
