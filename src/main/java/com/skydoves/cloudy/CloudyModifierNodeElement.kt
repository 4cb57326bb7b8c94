/*
 * Data-class element that creates a CloudyModifierNode from its layer, radius (default 25) and
 * callback. update does nothing, so an existing node keeps the values it was created with.
 */
package com.skydoves.cloudy

import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.ModifierNodeElement
import com.skydoves.cloudy.f_2 as CloudyMarker

internal data class CloudyModifierNodeElement(
  private val graphicsLayer: GraphicsLayer,
  private val radius: Int = 25,
  private val onStateChanged: (CloudyMarker) -> Unit,
) : ModifierNodeElement<CloudyModifierNode>() {
  override fun create(): CloudyModifierNode = CloudyModifierNode(
    graphicsLayer = graphicsLayer,
    radius = radius,
    onStateChanged = onStateChanged,
  )

  override fun update(node: CloudyModifierNode) {
  }
}
