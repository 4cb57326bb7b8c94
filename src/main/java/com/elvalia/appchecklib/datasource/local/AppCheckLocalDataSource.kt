/*
 * Wraps a DataStore kept in app_check_data.json: it exposes the stored record as a Flow, and reset
 * or save replaces the whole record.
 */
package com.elvalia.appchecklib.datasource.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kotlinx.coroutines.flow.Flow

class AppCheckLocalDataSource(private val appContext: Context) {
    /**
     * The DataStore is reached only through appContext, so every method shares the same file.
     */
    private val Context.appCheckDataStore: DataStore<AppCheckLocalData> by dataStore(
        fileName = "app_check_data.json",
        serializer = AppCheckLocalDataSerializer
    )

    fun localDataFlow(): Flow<AppCheckLocalData> = appContext.appCheckDataStore.data

    // Replaces the stored data with an empty default instance.
    suspend fun resetAppCheckData() {
        appContext.appCheckDataStore.updateData {
            AppCheckLocalData()
        }
    }

    suspend fun saveAppCheckData(appCheckLocalData: AppCheckLocalData): AppCheckLocalData {
        // The whole record is replaced, not merged field by field, and the stored argument is
        // returned.
        return appContext.appCheckDataStore.updateData {
            appCheckLocalData
        }
    }
}
