package app.ui.resources

import ai.echo.R
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's icons and drawables for the screens below. Without a provider every reader gets the
 * app's own set: its icons and the Lottie splash animation.
 */
val LocalResources2 = staticCompositionLocalOf { Resources2(splash = Animation(R.raw.spark_lottie_5_rev2)) }
