package locals

import androidx.compose.runtime.staticCompositionLocalOf
import style.MessageStyle

/** The chat messages' style; the default one unless provided. */
val LocalMessageStyle = staticCompositionLocalOf { MessageStyle() }
