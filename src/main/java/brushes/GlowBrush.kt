package brushes

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A glow of [color] that fades out from the middle of what it fills. */
fun glowBrush(color: Color): Brush = Brush.radialGradient(listOf(color, Color.Transparent))
