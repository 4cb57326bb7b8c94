// Not a library: Kotlin hand-on for the Java class l0_2 (the minifier's name for material3's
// SurfaceKt): the non-clickable Surface under a plain JVM name, with the real parameters and
// defaults. The content is taken as any (Composer, Int) function, since the decompiled callers pass
// ComposableLambda instances.
@file:JvmName("l0_2Composables")

package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content) */
@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("surface")
fun surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    content: Function2<Composer, Int, *>,
) = Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border,
    content as @Composable () -> Unit)
