/*
 * Keeps a single PaywallData in a DataStore file reached through the app context. It exposes that
 * value as a flow and replaces it whole on each save.
 */
package com.elvalia.acquisitionlib.datasource.paywall.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kotlinx.coroutines.flow.Flow

class PaywallDataLocalDataSource(private val appContext: Context) {

    /**
     * Reading and writing the file goes through PaywallDataSerializer.
     */
    private val Context.paywallDataStore: DataStore<PaywallData?> by dataStore(
        fileName = "acquisition_paywall_data.json",
        serializer = PaywallDataSerializer
    )

    /**
     * Emits the stored paywall, null when none was saved, and every later save.
     */
    fun getPaywallData(): Flow<PaywallData?> = appContext.paywallDataStore.data

    suspend fun savePaywallData(paywallData: PaywallData): PaywallData? {
        // The transform ignores the current value, so the whole record is overwritten; the result
        // is the value now stored.
        return appContext.paywallDataStore.updateData { paywallData }
    }

}
