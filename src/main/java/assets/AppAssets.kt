/*
 * Supplies, through a composition local, the icon and the theme-dependent background that the
 * chat's call-to-action buttons draw.
 */
package assets

import ai.echo.R
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.vector.ImageVector
import app.chat.model.Themeable
import appicons.placeholderIcon

/**
 * The art of the chat's call-to-action buttons (the image generation notification, the blurred
 * message's unlock button), written from the chat components' calls: the button's icon and its
 * background by theme. The drawings were not recovered: a placeholder icon over the app's mesh
 * gradient.
 */
class AppAssets(val buttonIcon: ImageVector, val buttonBackground: Themeable<Int>)

/**
 * A static local: reads are not tracked, so providing a different AppAssets recomposes the whole
 * subtree under the provider.
 */
val LocalAppAssets = staticCompositionLocalOf {
    /**
     * The model Themeable takes dark first, so the dark mesh gradient is passed first and the
     * light one second.
     */
    AppAssets(placeholderIcon("Spark"), Themeable(R.drawable.mesh_gradient_dark, R.drawable.mesh_gradient_light))
}
