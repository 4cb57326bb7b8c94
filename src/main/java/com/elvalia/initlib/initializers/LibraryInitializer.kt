/*
 * Sets up one SDK per call: initializeLibrary dispatches on the InitLibrary subtype and configures
 * that SDK's builder or singleton with the application as context. Flags on each library object,
 * such as hasAnalytics, hasAppCheck and hasAcquisition, choose which optional pieces get wired in.
 * Most branches hand the prepared builder or state to the library's builderModifier before
 * building. Order across calls matters: the ErrorReporterLibrary call sets the listener that
 * LyrebirdErrorCallback, given to PayBox here, checks before it forwards errors.
 */
package com.elvalia.initlib.initializers

import ai.echo.init.LogWarningFunctionAdapter
import android.app.Application
import com.elvalia.acquisitionlib.Acquisition
import com.elvalia.appchecklib.AppCheck
import com.elvalia.initlib.BuildConfig
import com.elvalia.initlib.initializers.optional.eventbox.AppsFlyerEventListener
import com.elvalia.initlib.initializers.optional.eventbox.EventNameFilter
import com.elvalia.initlib.initializers.optional.paybox.PayboxInitializer
import com.elvalia.payboxlib.PayBoxBuilder
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncType
import com.elvalia.remoteconfiglib.RemoteConfig
import com.elvalia.remoteconfiglib.RemoteConfigBuilder
import com.elvalia.web2applib.Web2AppHolder
import n0.LyrebirdErrorReporter
import com.elvalia.initlib.libraries.AcquisitionLibrary
import com.elvalia.initlib.libraries.AppCheckLibrary
import com.elvalia.initlib.libraries.CoreLibrary
import com.elvalia.initlib.libraries.ErrorReporterLibrary
import com.elvalia.initlib.libraries.EventBoxLibrary
import com.elvalia.initlib.libraries.InitLibrary
import com.elvalia.initlib.libraries.PayBoxLibrary
import com.elvalia.initlib.libraries.RemoteConfigLibrary
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxState
import net.elvalia.analyticslib.eventbox.LoggerConfig
import net.elvalia.analyticslib.eventbox.ReporterEntry
import net.elvalia.analyticslib.eventbox.TrackerData

class LibraryInitializer(val application: Application) {

    fun initializeLibrary(library: InitLibrary) {
        val appContext = application

        // A subtype matched by no branch leaves this call doing nothing.
        when (library) {
            is CoreLibrary -> {
                Web2AppHolder.initialize(appContext)
            }
            is ErrorReporterLibrary -> {
                LyrebirdErrorReporter.setErrorReporterListener(LogWarningFunctionAdapter)
            }
            is RemoteConfigLibrary -> {
                // Created in both branches, but its AdManagerConfig is only constructed when the
                // analytics branch reads .value below.
                val adManagerConfigHolder = AdManagerConfigHolder(appContext)
                val remoteConfigInstance =
                    when {
                        library.hasAnalytics -> {
                            // builderModifier sees the builder before the AdManagerConfig default
                            // pairs are appended to it.
                            val remoteConfigBuilder =
                                RemoteConfigBuilder(appContext).let { remoteConfigBuilder ->
                                    library.builderModifier(remoteConfigBuilder)
                                }

                            remoteConfigBuilder.apply {
                                // The spread passes each element of the defaultValues() array as a
                                // separate vararg.
                                addKeyValuePair(
                                    *adManagerConfigHolder.adManagerConfig.value.defaultValues()
                                )
                            }.build()
                        }
                        else -> {
                            // Without analytics, only the caller's modifications reach the built
                            // config.
                            RemoteConfigBuilder(appContext)
                                .let { remoteConfigBuilder ->
                                    library.builderModifier(remoteConfigBuilder)
                                }
                                .build()
                        }
                    }

                // Receives the instance from whichever branch ran.
                RemoteConfig.initialize(remoteConfigInstance)
            }
            is AcquisitionLibrary -> {
                Acquisition.initialize(
                    context = appContext,
                    appsFlyerKey = "YOUR_APPSFLYER_DEV_KEY"
                )
            }
            is AppCheckLibrary -> {
                // The config and the error callback come unchanged from the AppCheckLibrary
                // object.
                AppCheck.initialize(
                    appContext,
                    library.appCheckConfig,
                    when {
                        library.appCheckFound -> null
                        else -> null
                    },
                    library.appCheckErrorCallBack
                )
            }
            is PayBoxLibrary -> {
                // Because of by lazy, PayboxInitializer is only constructed when hasAppCheck is
                // true below; otherwise it is never created.
                val lazyCountryInfoProvider by lazy { PayboxInitializer() }
                // It forwards errors only once the ErrorReporterLibrary branch has set the
                // LyrebirdErrorReporter listener.
                val errorCallback = LyrebirdErrorCallback()
                val errorReporter = CrashlyticsLogger()

                // builderModifier receives the builder after every preset below, so it can
                // override autoSync, the sync type or any callback before initialize.
                PayBoxInstance.initialize(
                    library.builderModifier(
                        PayBoxBuilder(appContext).apply {
                            // The this. prefix is needed because inside apply the local of the
                            // same name shadows the builder property.
                            this.errorCallback = errorCallback
                            countryInfoProvider =
                                when {
                                    library.hasAppCheck -> lazyCountryInfoProvider.buildPayboxCountryInfoProvider()
                                    else -> null
                                }
                            this.errorReporter = errorReporter
                            autoSync = false
                            defaultSyncType = SyncType.SUBS
                        }
                    )
                )
            }
            is EventBoxLibrary -> {
                val eventBoxInitializer = EventBoxInitializer(appContext)
                val eventBoxState = EventBoxState(appContext)

                // The AppsFlyer reporter is added only when acquisition, PayBox and remote config
                // are all present; otherwise no reporter is added here.
                val reporter =
                    when {
                        library.hasAcquisition && library.hasPayBox &&
                            library.hasRemoteConfig -> {
                            ReporterEntry(
                                TrackerData(
                                    AppsFlyerEventListener(eventBoxInitializer.appsFlyerTrackerProvider.value)
                                ),
                                emptyList(),
                                arrayListOf(EventNameFilter(0))
                            )
                        }
                        else -> null
                    }
                if (reporter != null) {
                    eventBoxState.addReporter(reporter)
                }

                // This depends only on hasRemoteConfig, so purchase info can be set even when no
                // reporter was added.
                eventBoxState.purchaseInfo =
                    when (library.hasRemoteConfig) {
                        true -> eventBoxInitializer.ltvInfoProvider.value.createLtvInfoProvider()
                        else -> null
                    }
                // BuildConfig.DEBUG is true in debug builds
                eventBoxState.environmentConfig = EnvironmentConfig(BuildConfig.DEBUG)
                // Logger and environment both follow the same build flag, so they are always in
                // the same mode.
                eventBoxState.loggerConfig = LoggerConfig(BuildConfig.DEBUG)
                eventBoxState.errorCallback = ErrorReporterListener()

                // builderModifier gets the state with all settings above applied, and its build()
                // result is what the event sender is initialized with.
                EventBox.initializeEventSender(
                    library.builderModifier(eventBoxState).build()
                )
            }
        }
    }
}
