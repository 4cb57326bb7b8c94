package ai.echo.app

import androidx.compose.ui.platform.LocalContext
import appconfig.LocalEchoAppConfig
import navigation.LocalSupportNavigator
import platform.EmailSender
import support.SupportNavigator
import ai.echo.app.navigation.EchoNavHost
import ai.echo.app.util.PostNotificationsPermissionHandler
import ai.echo.core.data.analytics.Analytics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.di.FeatureFlags
import app.theme2.EchoTheme
import locals.LocalAnalytics
import locals.LocalTextProvider
import text.TextProvider
import android.content.Context

/**
 * Composable content body; [kind] selects the body and [payload] carries the value that body
 * renders. Kind 0, the app content wrapped in the app-wide composition locals, is the only one
 * built; [payload] is then the activity's component.
 */
class EchoContentLambda(@JvmField val kind: Int, @JvmField val payload: Any?) {
  @Composable
  operator fun invoke() {
    // App content wrapped in the app-wide composition locals.
    val component = payload as FeatureFlags
    // The image loader (component.coreComponent.animationLoader()), content config
    // (ContentConfig()) and resources (splash animation spark_lottie_5_rev2) locals go here too;
    // their declarations are missing and only the screens left out of the build read them.
    // Every body below reads these locals, so they are provided around the content instead of
    // being passed down.
    CompositionLocalProvider(
      LocalAnalytics provides Analytics(),
      LocalEchoAppConfig provides component.coreComponent.createConfig(),
      LocalSupportNavigator provides SupportNavigator(EmailSender(LocalContext.current)),
      LocalTextProvider provides appNameProvider(LocalContext.current),
    ) {
      // The app's content in the app's theme: the notification permission prompt and the
      // navigation host.
      EchoTheme {
        PostNotificationsPermissionHandler()
        EchoNavHost()
      }
    }
  }
}

/** The app's name, as the launcher shows it. */
fun appNameProvider(context: Context) = TextProvider { context.applicationInfo.loadLabel(context.packageManager).toString() }
