/*
 * Provides the colour through LocalContentColor, so material3 text and icons inside content use it
 * unless they are given their own colour.
 */
package common

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/** A chat message's surface: its [content] drawn in [contentColor]. */
@Composable
fun ChatSurface(contentColor: Color, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
}
