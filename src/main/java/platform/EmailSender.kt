/*
 * Builds one SENDTO intent with the recipients, subject and body and starts it from the held
 * context; SupportNavigator uses it for the support mail.
 */
package platform

import ai.echo.core.logger.LogLevel
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.Logger

/** Opens the user's email app with a new message (the support mail). */
class EmailSender(private val context: Context) {
    fun send(subject: String, body: String, recipients: List<String>) {
        // SENDTO with a bare mailto URI limits the handlers to email apps; the extras fill in the
        // message.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, recipients.toTypedArray())
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        // Starting from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No email app: nothing opens, the failure is only logged.
            Logger.log(LogLevel.WARNING, e, null)
        }
    }
}
