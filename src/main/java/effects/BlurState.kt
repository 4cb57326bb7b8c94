/*
 * Supplies an empty blur state through a static composition local, which yields a fresh BlurState
 * wherever none is provided.
 */
package effects

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The blur behind the home screen's new chat button. Nothing in the app blurs the content behind
 * it, so the state holds nothing and the button draws unblurred.
 */
class BlurState

val LocalBlurState = staticCompositionLocalOf { BlurState() }
