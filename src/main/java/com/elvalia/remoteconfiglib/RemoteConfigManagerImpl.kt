/*
 * Starts Firebase Remote Config in the background as soon as a manager is constructed and reports
 * progress through syncStatus. The launched coroutine applies settings if any were given, installs
 * the defaults map, and then fetches and activates remote values.
 */
package com.elvalia.remoteconfiglib

import android.annotation.SuppressLint
import android.content.Context

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

@SuppressLint("StaticFieldLeak", "CheckResult")
class RemoteConfigManagerImpl internal constructor(
    context: Context,
    val defaults: DefaultValues,
    errorCallback: ErrorCallback?,
    settings: FirebaseRemoteConfigSettings?
) {
    /**
     * PROCESSING until the fetch ends, then COMPLETED whether it succeeded or failed, or
     * FIREBASE_NOT_SUPPORTED if setup threw.
     */
    val syncStatus = MutableStateFlow(SyncStatus.PROCESSING)

    internal val dataSource: DefaultsProviderDataSource =
        DefaultsProviderDataSource(context, defaults, errorCallback)

    init {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        scope.launch {
            kotlin.runCatching {

                val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

                settings?.let {
                    // The returned tasks are not awaited, so settings, defaults and fetch are
                    // requested in this order without waiting for each other to finish.
                    firebaseRemoteConfig.setConfigSettingsAsync(settings)
                }

                firebaseRemoteConfig.setDefaultsAsync(dataSource.createDefaultsMap())

                firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
                    syncStatus.value = SyncStatus.COMPLETED
                }
            }.onFailure {
                syncStatus.value = SyncStatus.FIREBASE_NOT_SUPPORTED
                errorCallback?.onError(it)
            }
        }
    }
}
