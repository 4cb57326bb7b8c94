/*
 * Wraps two file-backed DataStores: one holds the latest product record, the other holds the
 * purchase token of the last verified product. Callers save product data and observe it as a Flow.
 * They mark a product verified by storing its invoice token, and later compare a purchase token
 * against that single stored value.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal class InAppProductLocalDataSource(applicationContext: Context) {

    private val context = applicationContext

    /**
     * Serializer type 0 makes InAppDataSerializer read and write InAppProductData.
     */
    private val Context.inAppProductDataStore: DataStore<InAppProductData> by dataStore(
        fileName = "in_app_data_file_v2.json",
        serializer = InAppDataSerializer<InAppProductData>(0)
    )

    /**
     * Type 1 makes the serializer use the lookup record, including for its default value.
     */
    private val Context.inAppProductVerifiedLookUpDataStore: DataStore<InAppProductVerifyLookUpData> by dataStore(
        fileName = "in_app_verified_data_file.json",
        serializer = InAppDataSerializer<InAppProductVerifyLookUpData>(1)
    )

    fun getInAppProductData(): Flow<InAppProductData> = context.inAppProductDataStore.data

    suspend fun getLastInAppProductVerifyLookUpData(): InAppProductVerifyLookUpData =
        context.inAppProductVerifiedLookUpDataStore.data.first()

    /**
     * Only one token is kept, so this is true just for the most recently verified token; while the
     * default with a null token is stored, every argument gives false.
     */
    suspend fun isInAppProductVerified(purchaseToken: String): Boolean {
        return context.inAppProductVerifiedLookUpDataStore.data.first().purchaseToken ==
            purchaseToken
    }

    suspend fun saveInAppProductData(inAppProductData: InAppProductData) {
        // The new record replaces the stored one outright, and the current value is ignored.
        context.inAppProductDataStore.updateData {
            inAppProductData
        }
    }

    suspend fun verifyInAppProduct(verified: Verified) {
        context.inAppProductVerifiedLookUpDataStore.updateData {
            // Each call overwrites the previous token rather than adding to it.
            InAppProductVerifyLookUpData(purchaseToken = verified.inAppProduct.invoiceToken)
        }
    }
}
