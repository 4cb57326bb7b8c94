/*
 * Wraps Material 3's Icon with no content description; the JVM names let Java call it as
 * IconKt.Icon.
 */
@file:JvmName("IconKt")

package icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** A decorative icon (no content description) of [imageVector], tinted [tint]. */
@Composable
@JvmName("Icon")
fun Icon(imageVector: ImageVector, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    // A null description marks the icon as decorative, so accessibility services skip it.
    Icon(imageVector = imageVector, contentDescription = null, modifier = modifier, tint = tint)
}
