/*
 * Groups an ImageVector with three Int values named title, text and button.
 */
package ai.echo.core.ui.component

import androidx.compose.ui.graphics.vector.ImageVector

data class RatingResources(
    @JvmField val image: ImageVector,
    @JvmField val title: Int,
    @JvmField val text: Int,
    @JvmField val button: Int,
)
