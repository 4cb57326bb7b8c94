/*
 * A sealed interface, so a when over InitLibrary must name every library. Objects carry no
 * settings, while the classes carry the flags, configs and callbacks that their library's setup
 * reads.
 */
package com.elvalia.initlib.libraries

import com.elvalia.appchecklib.AppCheckConfig
import com.elvalia.payboxlib.PayBoxBuilder
import com.elvalia.remoteconfiglib.RemoteConfigBuilder
import net.elvalia.analyticslib.eventbox.EventBoxState

/**
 * One library LibraryInitializer can set up, with the settings it needs; the has* flags tell which
 * other libraries the app sets up too.
 */
sealed interface InitLibrary

/** The web-to-app library. */
object CoreLibrary : InitLibrary

object ErrorReporterLibrary : InitLibrary

/**
 * builderModifier receives the library's builder and returns the one to use, letting the app
 * change settings before the library is built.
 */
class RemoteConfigLibrary(
    val hasAnalytics: Boolean,
    val builderModifier: (RemoteConfigBuilder) -> RemoteConfigBuilder,
) : InitLibrary

object AcquisitionLibrary : InitLibrary

/**
 * appCheckErrorCallBack receives the errors that app check reports.
 */
class AppCheckLibrary(
    val appCheckConfig: AppCheckConfig,
    val appCheckFound: Boolean,
    val appCheckErrorCallBack: (Throwable) -> Unit,
) : InitLibrary

/**
 * builderModifier works like RemoteConfigLibrary's, on the PayBox builder.
 */
class PayBoxLibrary(
    val hasAppCheck: Boolean,
    val builderModifier: (PayBoxBuilder) -> PayBoxBuilder,
) : InitLibrary

/**
 * builderModifier maps one EventBoxState to the next instead of working on a builder.
 */
class EventBoxLibrary(
    val hasAcquisition: Boolean,
    val hasPayBox: Boolean,
    val hasRemoteConfig: Boolean,
    val builderModifier: (EventBoxState) -> EventBoxState,
) : InitLibrary
