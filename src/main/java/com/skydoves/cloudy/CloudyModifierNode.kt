/*
 * Modifier node that records its content into a GraphicsLayer on every draw and reads it back as a
 * mutable ARGB_8888 bitmap. It runs RenderScriptToolkit.a on that bitmap twice, draws the result
 * and reports the outcome through onStateChanged. Measurement hands the child a derived constraint
 * and places it at the origin, at the child's own size.
 */
package com.skydoves.cloudy

import android.graphics.Bitmap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import com.skydoves.cloudy.internals.render.RenderScriptToolkit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.skydoves.cloudy.f_2 as CloudyMarker

internal class CloudyModifierNode(
  val graphicsLayer: GraphicsLayer,
  val radius: Int,
  val onStateChanged: (CloudyMarker) -> Unit,
) : Modifier.Node(), LayoutModifierNode, DrawModifierNode {

  override fun ContentDrawScope.draw() {
    graphicsLayer.record {
      // draw the contents of the composable into the graphics layer
      this@draw.drawContent()
    }
    // PurchaseSuccess is sent before each attempt, so every draw emits it and then CloudySuccess
    // or CloudyError.
    onStateChanged(PurchaseSuccess)
    try {
      // runBlocking makes draw wait for the IO-dispatched block, so the bitmap work is part of
      // every frame's drawing.
      val blurredBitmap: Bitmap? = runBlocking(Dispatchers.IO) {
        val bitmap: Bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap().copy(
          Bitmap.Config.ARGB_8888,
          true,
        )
        // With the range 0 until 1 the loop runs once, so a is called twice in total: first with
        // 1, then with the radius.
        var blurredBitmap = RenderScriptToolkit.a(1, bitmap)
        (0 until 1).forEach {
          blurredBitmap = RenderScriptToolkit.a(radius, blurredBitmap)
        }
        blurredBitmap?.let {
          drawImage(it.asImageBitmap())
          it
        }
      }
      // A null result from a becomes an exception here, so the catch below reports it as
      // CloudyError.
      if (blurredBitmap == null) {
        throw RuntimeException("Couldn't capture a bitmap from the composable tree")
      }
      onStateChanged(CloudySuccess(blurredBitmap))
    } catch (e: Exception) {
      onStateChanged(CloudyError(e))
    }
  }

  override fun MeasureScope.measure(
    measurable: Measurable,
    constraints: Constraints,
  ): MeasureResult {
    val placeable = measurable.measure(xb.b_2.E(0, 0, constraints))
    return layout(placeable.width, placeable.height) {
      // The layout takes the child's exact size, so this node adds no padding or offset.
      placeable.place(0, 0)
    }
  }
}
