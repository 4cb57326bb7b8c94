package brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A left-to-right gradient through [colors] (the pro gradient of the colour scheme, for one). */
fun gradientBrush(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
