/*
 * The provided colour holds only inside content; outside it the caller's LocalContentColor applies
 * again, and nested providers override it.
 */
package components

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/** Draws [content] with [color] as its content colour (material3's LocalContentColor). */
@Composable
fun ProvideContentColor(color: Color, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalContentColor provides color, content = content)
}
