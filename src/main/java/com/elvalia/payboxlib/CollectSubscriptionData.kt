/*
 * Collects current subscription data, saves its validity as the pro flag in preferences and the
 * store's state flow, then updates analytics user properties from it.
 */
package com.elvalia.payboxlib

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PayBoxImpl.collectSubscriptionData() {
    subsRepository
        .getCurrentData()
        .collectLatest { verifyLookUpDataDataStore ->
            // Mirror the pro state into unencrypted preferences and the shared state flow
            val isPro = verifyLookUpDataDataStore.isValid()
            // The preference store is created lazily from the app context on first emission.
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(appContext)
            }
            val preferenceStore = PreferenceStore.instance!!
            try {
                val preferencesHolder = preferenceStore.preferences
                synchronized(preferencesHolder) {
                    preferencesHolder.edit()
                        .putBoolean("KEY_APP_PRO_DATA_NO_ENCRYPT", isPro)
                        .apply()
                }
                preferenceStore.stateFlow.value = isPro
            } catch (e: Exception) {
                // Failing to store the pro state is ignored
            }

            // Runs even when storing the pro flag threw, since the exception is swallowed above.
            dataStoreProvider.updateAnalyticsUserProperties(verifyLookUpDataDataStore)
        }
}
