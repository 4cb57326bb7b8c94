/*
 * Sends three event names to AppsFlyer and ignores all others. "proContinue" and "proView" go out
 * with no parameters. "proSuccess" goes out with a USD currency and a revenue read from remote
 * config. It then starts a coroutine on the provider's scope that reads one subscription value: an
 * unverified one leads to a logged warning, and a verified STANDARD one sends an extra
 * "iap_direct_charge" event. The provider supplies the context for every logEvent call and the
 * scope for that follow-up check.
 */
package com.elvalia.initlib.initializers.optional.eventbox

import ai.echo.core.logger.LogLevel
import android.util.Log
import logging.Logger
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AppsFlyerLib
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.NotVerified
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionDataVerified
import com.elvalia.remoteconfiglib.RemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import n0.LyrebirdErrorReporter
import net.elvalia.analyticslib.eventbox.EventListener
import net.elvalia.analyticslib.eventbox.EventRequest

class AppsFlyerEventListener(private val provider: EventBoxAppsFlyerTrackerProvider) : EventListener {

    override fun onEvent(eventRequest: EventRequest) {
        when (eventRequest.eventName) {
            "proContinue" -> {
                AppsFlyerLib.getInstance().logEvent(provider.context, "proContinue", emptyMap())
            }

            "proView" -> {
                AppsFlyerLib.getInstance().logEvent(provider.context, "proView", emptyMap())
            }

            "proSuccess" -> {
                // The map is built once and reused by the later "iap_direct_charge" event, so both
                // events carry the same currency and revenue.
                val properties = mapOf(
                    AFInAppEventParameterName.CURRENCY to "USD",
                    AFInAppEventParameterName.REVENUE to RemoteConfig.getDouble("ltv_in_usd"),
                )
                AppsFlyerLib.getInstance().logEvent(provider.context, "proSuccess", properties)

                // The suspending read runs here instead of in onEvent, so the caller is not
                // blocked. Because the scope uses a SupervisorJob, one failed check does not
                // cancel later ones.
                provider.scope.launch {
                    // first() waits for one emission and then stops collecting, so only a single
                    // snapshot of the subscription state is checked.
                    val subscriptionData = PayBoxInstance.subscriptionsFlow.first()

                    // A null subscription value skips both branches, and no second event or
                    // warning is produced.
                    subscriptionData?.let {
                        when (subscriptionData) {
                            is NotVerified -> {
                                val throwable = IllegalStateException("Appsflyer event payment not verified")
                                // With no listener set, only this logcat error is written, and the
                                // warning below is skipped.
                                if (LyrebirdErrorReporter.errorReporterListener == null) {
                                    Log.e(
                                        "LyrebirdErrorReporter",
                                        "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                                    )
                                }
                                if (LyrebirdErrorReporter.errorReporterListener != null) {
                                    Logger.log(
                                        LogLevel.WARNING,
                                        throwable,
                                        null,
                                    )
                                }
                            }

                            is SubscriptionDataVerified -> {
                                // Verified subscriptions with any other status type send nothing
                                // extra.
                                if (subscriptionData.subStatusType == SubStatusType.STANDARD) {
                                    AppsFlyerLib.getInstance()
                                        .logEvent(provider.context, "iap_direct_charge", properties)
                                }
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
