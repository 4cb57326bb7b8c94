/*
 * Compose modifier that blurs the content it decorates. When disabled it returns the receiver
 * unchanged, and in inspection mode it chains another modifier. Otherwise it attaches
 * CloudyModifierNodeElement, which draws into the given GraphicsLayer and reports results through
 * onStateChanged.
 */
package com.skydoves.cloudy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import com.skydoves.cloudy.f_2 as CloudyMarker

@Composable
fun Modifier.cloudy(
  enabled: Boolean = true,
  cloudy: GraphicsLayer = rememberGraphicsLayer(),
  onStateChanged: (CloudyMarker) -> Unit = remember { {} },
): Modifier =
  if (!enabled) {
    this
  } else if (LocalInspectionMode.current) {
    // previews get a simpler modifier instead of the node
    this.then(androidx.compose.ui.draw.a_2.b(25))
  } else {
    // radius is not passed here, so the element's default of 25 applies.
    this.then(CloudyModifierNodeElement(graphicsLayer = cloudy, onStateChanged = onStateChanged))
  }
