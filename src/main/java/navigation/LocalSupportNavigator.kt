package navigation

import androidx.compose.runtime.staticCompositionLocalOf
import support.SupportNavigator

/** Where the screens open the support mail; the app's content provides it. */
val LocalSupportNavigator = staticCompositionLocalOf<SupportNavigator> { error("No SupportNavigator provided") }
