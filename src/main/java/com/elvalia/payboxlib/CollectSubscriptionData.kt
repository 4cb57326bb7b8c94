package com.elvalia.payboxlib

import android.content.SharedPreferences
import com.google.android.gms.internal.play_billing.o
import com.google.android.material.button.f_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import prefs.PreferenceStore

/**
 * Runs for the lifetime of the calling coroutine; collectLatest cancels an unfinished block when a
 * newer subscription snapshot arrives.
 */
internal suspend fun PayBoxImpl.collectSubscriptionData() {
    subsRepository
        .verifyLookUpDataStore
        .subscriptionDataStore
        .data
        .collectLatest { verifyLookUpDataDataStore ->
            // Mirror the pro state into unencrypted preferences and the shared state flow
            val isPro = verifyLookUpDataDataStore.isValid()
            // Lazily creates the shared store on first emission so later emissions reuse the same
            // instance.
            if (o.a == null) {
                o.a = PreferenceStore(appContext, 28)
            }
            val preferenceStore = o.a
            try {
                val preferencesHolder = preferenceStore.preferences as f_2
                // Edits happen under the holder's lock so concurrent writers to the same
                // preferences do not interleave.
                synchronized(preferencesHolder) {
                    (preferencesHolder.a as SharedPreferences).edit()
                        .putBoolean("KEY_APP_PRO_DATA_NO_ENCRYPT", isPro)
                        .apply()
                }
                (preferenceStore.stateFlow as MutableStateFlow<Boolean>).value = isPro
            } catch (e: Exception) {
                // Failing to store the pro state is ignored
            }

            // Analytics are updated even when storing the pro state failed, since that failure is
            // swallowed above.
            dataStoreProvider.updateAnalyticsUserProperties(verifyLookUpDataDataStore)
        }
}
