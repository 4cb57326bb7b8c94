package ai.echo.core.data.remoteconfig

import ai.echo.core.common.SuspendProcessor
import ai.echo.core.data.analytics.Analytics
import ai.echo.core.data.analytics.AnalyticsRepositoryImpl
import ai.echo.core.data.model.OnboardingPaywallType
import ai.echo.core.data.model.OnboardingType
import com.elvalia.remoteconfiglib.RemoteConfig
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlin.time.Duration
import kotlin.time.TimeSource

class RemoteConfigRepositoryImpl(
    private val analytics: Analytics,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    internal val json: Json,
) : SuspendProcessor {
    /**
     * Turns true once initialize has finished, whether the fetch succeeded, timed out or failed.
     */
    private val initializedMutableStateFlow = MutableStateFlow(false)
    val initializedFlow: StateFlow<Boolean> = initializedMutableStateFlow.asStateFlow()
    /**
     * Any failure while reading or decoding the stored JSON falls back to a default
     * RateDialogConfig, so callers never see an exception.
     */
    // Pause between two streamed characters, in milliseconds; the remote value is in seconds.
    val textDuration: Long
        get() = (RemoteConfig.getDouble("textDuration") * 1000).toLong()

    fun getRateDialogConfig(): RateDialogConfig = RemoteConfig
        .runCatching { getString("rate_dialog_config") }
        .mapCatching {
            json.decodeFromString(
                RateDialogConfigSerializer,
                it,
            )
        }
        .getOrElse { RateDialogConfig() }

    /** The onboarding type of onboardingTypeAndroid; an unknown or unset value is CONTROL. */
    fun getOnboardingType(): OnboardingType =
        OnboardingType.entries.find { it.value == RemoteConfig.getLong("onboardingTypeAndroid") } ?: OnboardingType.CONTROL

    /** The onboarding paywall type of onboardingPaywallTypeAndroid; an unknown or unset value is CONTROL. */
    fun getOnboardingPaywallType(): OnboardingPaywallType =
        OnboardingPaywallType.entries.find { it.value == RemoteConfig.getLong("onboardingPaywallTypeAndroid") }
            ?: OnboardingPaywallType.CONTROL

    fun isPricelessPaywall(): Boolean = RemoteConfig.getBoolean("isPricelessPaywall")

    override suspend fun process() {
        // lets log the fetch time
        val startTime = TimeSource.Monotonic.markNow()

        val result =
            runCatching {
                // A timeout or any other failure is caught here, so initialize never throws and
                // the flag below is always set.
                withTimeout(RemoteConfigDefaults.DEFAULT_DURATION) {
                    awaitRemoteConfigSync()
                }
            }
        if (result.isSuccess) {
            val fetchTime = startTime.elapsedNow()
            updateAnalytics()
            // Analytics are updated before logging so the event carries the newly fetched config
            // and group names.
            logConfigFetchEvent("ok", fetchTime)
        } else {
            // failure
            val fetchTime = startTime.elapsedNow()
            // Determine if the failure was due to a timeout or some other error
            val status =
                if (result.exceptionOrNull() is TimeoutCancellationException) {
                    "timeout"
                } else {
                    "error"
                }
            // Only fill in placeholder names when nothing was recorded before, so a config name
            // from an earlier run is kept.
            val data = analyticsRepository.dataFlow.first()
            if (data.configName == null) {
                // if configName is null, we need to set it to noConfig and empty group
                analyticsRepository.updateConfigData("noConfig", "")
            }
            // Logged after the placeholder update, so the event reports "noConfig" instead of a
            // null name.
            logConfigFetchEvent(status, fetchTime)
        }

        // finish initialization
        initializedMutableStateFlow.value = true
    }

    private suspend fun updateAnalytics() {
        val configName = RemoteConfig.getString("configName")
        val groupName = RemoteConfig.getString("groupName")
        analyticsRepository.updateConfigData(configName, groupName)
    }

    private suspend fun logConfigFetchEvent(
        fetchResult: String,
        fetchTime: Duration,
    ) {
        val data = analyticsRepository.dataFlow.first()
        analytics.track(
            "configFetch",
            "fetchResult" to fetchResult,
            "fetchTime" to fetchTime.inWholeMilliseconds,
            "configName" to data.configName,
            "groupName" to data.groupName,
            "previousConfig" to data.previousConfig,
            "previousGroup" to data.previousGroup,
        )
    }
}
