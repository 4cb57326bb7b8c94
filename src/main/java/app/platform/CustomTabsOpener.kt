package app.platform

import ai.echo.core.logger.LogLevel
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.platform.UriHandler
import coil.disk.b_2
import java.util.concurrent.CancellationException
import logging.log

// Android-specific CustomTabsOpener implementation
internal class CustomTabsOpener(private val context: Context) : UriHandler {

    override fun openUri(uri: String) {
        try {
            val builder = b_2(5)
            (builder.d as Intent).putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true)
            val customTabsIntent = builder.b()
            val intent = customTabsIntent.b as Intent
            intent.data = Uri.parse(uri)
            context.startActivity(intent, customTabsIntent.c as Bundle?)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure, such as no activity able to handle the intent, is only logged,
            // never thrown.
            log(LogLevel.WARNING, e, null)
        }
    }
}
