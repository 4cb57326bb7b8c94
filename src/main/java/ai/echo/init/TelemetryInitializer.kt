/*
 * Builds one LibraryInitializer on the application and hands it each library descriptor in list
 * order, then sends the first-open event and starts PerfMonitor. The debug switches come from the
 * manifest's debuggable flag, which is read once at construction and captured by the remote
 * config, EventBox and PayBox builder lambdas. App check is configured with the package name and
 * the version code read from the package manager. initialize needs to run before any code calls
 * EventBox or PayBox.
 */
package ai.echo.init

import ai.echo.app.analytics.AnalyticsInterceptor
import ai.echo.core.common.data.ServerEnvironment
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import app.session.PerfMonitor
import com.elvalia.appchecklib.AppCheckConfig
import com.elvalia.initlib.initializers.LibraryInitializer
import com.elvalia.initlib.libraries.AcquisitionLibrary
import com.elvalia.initlib.libraries.AppCheckLibrary
import com.elvalia.initlib.libraries.CoreLibrary
import com.elvalia.initlib.libraries.ErrorReporterLibrary
import com.elvalia.initlib.libraries.EventBoxLibrary
import com.elvalia.initlib.libraries.PayBoxLibrary
import com.elvalia.initlib.libraries.RemoteConfigLibrary
import com.elvalia.payboxlib.PayBoxBuilder
import com.elvalia.remoteconfiglib.RemoteConfigBuilder
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxState

/**
 * Sets up the telemetry libraries with the app's configuration, one after the other on the calling
 * thread: error reporter, remote config, EventBox, acquisition, app check, PayBox and web-to-app.
 * EventBox comes before the libraries that call it while they start (web-to-app adds its reporter,
 * acquisition reads the user id, app check sets a user property), since EventBox throws until it
 * is initialized; web-to-app comes last, since it reads the acquisition data as it starts and the
 * PayBox subscriptions a second later, and PayBox throws until it is initialized.
 */
class TelemetryInitializer(
    context: Context,
    val analyticsInterceptor: AnalyticsInterceptor,
    val environment: ServerEnvironment,
) {
    /**
     * Throws ClassCastException at construction if the context's applicationContext is not an
     * Application.
     */
    private val application = context.applicationContext as Application

    /**
     * Debuggable builds turn on the debug switches of the libraries.
     */
    private val isDebug =
        (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * If any library throws, initialize stops at that point, and the later libraries, the
     * first-open event and PerfMonitor.start are never reached.
     */
    fun initialize() {
        val libraryInitializer = LibraryInitializer(application)
        // Each builderModifier casts its action's result back to the builder type, so a result of
        // another type throws ClassCastException during that library's setup. EventBox uses
        // ConfigurationAction kind 0 and PayBox uses kind 1.
        listOf(
            ErrorReporterLibrary,
            RemoteConfigLibrary(
                hasAnalytics = true,
                builderModifier = { RemoteConfigInitializer(0, isDebug).invoke(it) as RemoteConfigBuilder },
            ),
            EventBoxLibrary(
                hasAcquisition = true,
                hasPayBox = true,
                hasRemoteConfig = true,
                builderModifier = { ConfigurationAction(0, this, isDebug).invoke(it) as EventBoxState },
            ),
            AcquisitionLibrary,
            AppCheckLibrary(
                appCheckConfig = AppCheckConfig(application.packageName, versionCode()),
                appCheckFound = true,
                appCheckErrorCallBack = AppCheckLogWarning,
            ),
            PayBoxLibrary(
                hasAppCheck = true,
                builderModifier = { ConfigurationAction(1, this, isDebug).invoke(it) as PayBoxBuilder },
            ),
            CoreLibrary,
        ).forEach { library -> libraryInitializer.initializeLibrary(library) }
        // Sent after every library is set up, so the reporter web-to-app adds sees the first open
        // (it queues it as first_open).
        EventBox.sendFirstOpenEvent()
        // The session capture (what the UXCam calls hand to) starts with the app, so its lifecycle
        // callbacks see the first activity.
        PerfMonitor.start(application)
    }

    /**
     * toInt keeps only the low 32 bits of longVersionCode, which hold versionCode; any major
     * version in the upper bits is dropped.
     */
    private fun versionCode(): Int =
        application.packageManager.getPackageInfo(application.packageName, 0).longVersionCode.toInt()

    companion object {
        /**
         * The subscriptions PayBox loads: the ones the app config names.
         */
        val productIds = listOf("weekly13", "y99wot", "subs.yearly4999")
    }
}
