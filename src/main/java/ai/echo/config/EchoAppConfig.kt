/*
 * Reads app settings from the Context once, when the object is built: the app label, version name,
 * store and legal links, subscription product ids, and a CDN base URL picked by server
 * environment. The billing client is built lazily and cached.
 */
package ai.echo.config

import ai.echo.core.common.data.serverUrl
import ai.echo.core.common.data.ServerEnvironment
import android.content.Context

class EchoAppConfig(
    context: Context,
    serverEnvironment: ServerEnvironment,
) {

    val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
    /**
     * Can be null, since the package info may carry no version name.
     */
    val versionName: String? = context.packageManager.getPackageInfo(
        context.packageName,
        0
    ).versionName

    /** The app's store page, which the force-update button opens. */
    val storeUrl = "https://play.google.com/store/apps/details?id=${context.packageName}"
    @JvmField
    val eulaUrl = "https://company.example/app_eula.html"
    @JvmField
    val privacyPolicyUrl = "https://company.example/app_privacy_policy.html"
    val oneLinkUrl = "https://links.example/ONELINK_TEMPLATE_ID/ONELINK_ID"
    fun getBillingClient(): SupportMail = billingClient.value
    /**
     * SupportMailContent gets this while the object is still being built. Its result is computed
     * only on the first getBillingClient call and is reused after that.
     */
    private val billingClient: Lazy<SupportMail> = lazy(SupportMailContent(this))
    val googleSubscriptionProductId = listOf(
        "weekly13",
        "y99wot"
    )

    val yearlyProductId = "subs.yearly4999"
    /**
     * DEV and PROD each map to their own CDN base, which goes through serverUrl.
     */
    val cdnBaseUrl: String = serverUrl(when (serverEnvironment) {
        ServerEnvironment.DEV -> "https://dev-cdn.example/echo/public/data/"
        ServerEnvironment.PROD -> "https://cdn.example/echo/public/data/"
    })
}
