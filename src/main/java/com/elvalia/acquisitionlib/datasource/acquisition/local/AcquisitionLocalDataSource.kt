/*
 * Keeps one AcquisitionData in a DataStore file on the device, written through
 * AcquisitionDataStoreSerializer. Each save replaces the whole stored value, and reads come back
 * as a flow of the current value.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import com.elvalia.acquisitionlib.AcquisitionType
import kotlinx.coroutines.flow.Flow

class AcquisitionLocalDataSource(appContext: Context) {

    private val context = appContext

    private val Context.acquisitionDataStore: DataStore<AcquisitionData> by dataStore(
        fileName = "acquisition_data.json",
        serializer = AcquisitionDataStoreSerializer,
        // A corrupted file is replaced by an unknown acquisition with empty properties
        corruptionHandler = ReplaceFileCorruptionHandler {
            AcquisitionData(AcquisitionType.UNKNOWN, AcquisitionProperties())
        },
    )

    /**
     * The current value is ignored and replaced outright. The result is the value DataStore holds
     * after the write.
     */
    suspend fun saveAcquisitionData(acquisitionData: AcquisitionData): AcquisitionData {
        return context.acquisitionDataStore.updateData {
            acquisitionData
        }
    }

    fun getAcquisitionData(): Flow<AcquisitionData> {
        return context.acquisitionDataStore.data
    }
}
