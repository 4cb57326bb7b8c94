/*
 * Reads subject and body from the config's getBillingClient() result and passes them to
 * EmailSender with one fixed recipient.
 */
package support

import ai.echo.config.EchoAppConfig
import platform.EmailSender

/** Opens the support mail: the config's subject and body, to the support address. */
class SupportNavigator(private val emailSender: EmailSender) {
    fun openSupport(appConfig: EchoAppConfig) {
        val mail = appConfig.getBillingClient()
        emailSender.send(mail.subject, mail.body, listOf("support@vendor.example"))
    }
}
