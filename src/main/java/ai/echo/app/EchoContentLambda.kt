package ai.echo.app

import androidx.compose.ui.platform.LocalContext
import appconfig.LocalEchoAppConfig
import navigation.LocalSupportNavigator
import platform.EmailSender
import support.SupportNavigator
import ai.echo.app.navigation.EchoNavHost
import ai.echo.app.util.PostNotificationsPermissionHandler
import ai.echo.core.data.analytics.Analytics
import ai.echo.feature.forceupdate.ForceUpdateDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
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
    AppLocals(payload as FeatureFlags) {
      // The app's content in the app's theme: the notification permission prompt, the
      // navigation host and the force-update dialog over it.
      EchoTheme {
        PostNotificationsPermissionHandler()
        EchoNavHost()
        ForceUpdateDialog()
      }
    }
  }
}

/**
 * The app-wide composition locals around [content], from the activity's [component]: analytics,
 * the app config, the support mail and the app's name (the content config, LocalTextProvider).
 * The image loader (component.coreComponent.animationLoader()) and resources (splash animation
 * spark_lottie_5_rev2) locals go here too; their declarations are missing and only the screens
 * left out of the build read them. Every body below reads these locals, so they are provided
 * around the content instead of being passed down.
 */
@Composable
fun AppLocals(component: FeatureFlags, content: @Composable () -> Unit) {
  val context = LocalContext.current
  val config = remember(component) { component.coreComponent.createConfig() }
  val supportNavigator = remember(context) { SupportNavigator(EmailSender(context)) }
  val textProvider = remember(context) { appNameProvider(context) }
  CompositionLocalProvider(
    LocalAnalytics provides Analytics(),
    LocalEchoAppConfig provides config,
    LocalSupportNavigator provides supportNavigator,
    LocalTextProvider provides textProvider,
    content = content,
  )
}

/** The app's name, as the launcher shows it. */
fun appNameProvider(context: Context) = TextProvider { context.applicationInfo.loadLabel(context.packageManager).toString() }
