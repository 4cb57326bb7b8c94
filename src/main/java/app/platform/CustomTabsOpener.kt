/*
 * Opens a URI in a Custom Tab with URL bar hiding enabled, started from the held context; failures
 * are logged at warning level instead of thrown.
 */
package app.platform

import ai.echo.core.logger.LogLevel
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.platform.UriHandler
import androidx.browser.customtabs.CustomTabsIntent
import java.util.concurrent.CancellationException
import logging.Logger.log

// Android-specific CustomTabsOpener implementation
internal class CustomTabsOpener(private val context: Context) : UriHandler {

    override fun openUri(uri: String) {
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setUrlBarHidingEnabled(true)
            val customTabsIntent = builder.build()
            val intent = customTabsIntent.intent
            intent.data = Uri.parse(uri)
            context.startActivity(intent, customTabsIntent.startAnimationBundle)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, for example when no activity can handle the intent, is only
            // logged and openUri returns normally.
            log(LogLevel.WARNING, e, null)
        }
    }
}
