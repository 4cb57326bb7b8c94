/*
 * Keeps the current subscription and a token-to-verified lookup in two Jetpack DataStore files,
 * reached through Context extension properties. Construction launches a migration in the given
 * scope that copies lookup entries from a legacy file into the current one and then empties the
 * legacy file. Callers read the subscription as a Flow, replace it whole, mark tokens verified and
 * query them. Only migration errors reach the listener.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import callback.ErrorCallback
import com.elvalia.payboxlib.api.subs.datasource.local.serializer.DataStoreSerializerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SubscriptionLocalDataSource(
    applicationContext: Context,
    coroutineScope: CoroutineScope,
    private val listener: ErrorCallback?
) {

    private val context = applicationContext

    private val Context.subscriptionDataStore: DataStore<SubscriptionData> by dataStore(
        "subs_data_file_plain_v2.json",
        DataStoreSerializerAdapter<SubscriptionData>(0)
    )

    // ********************** migration **************************
    // The legacy file's encryption is not part of this code: an encrypted file fails to decode and
    // reads as empty, so nothing is migrated from it.
    private val Context.verifyLookUpEncryptedDataStore: DataStore<SubscriptionVerifyLookUpData> by dataStore(
        "verify_lookup_file.json",
        DataStoreSerializerAdapter<SubscriptionVerifyLookUpData>(1)
    )

    internal suspend fun migrateVerifyLookUp() {
        try {
            val encrypted = context.verifyLookUpEncryptedDataStore.data.first()
            if (encrypted.tokenVerifyLookUp.isEmpty()) return

            // Map plus keeps every key, and the legacy value wins where both files hold a token,
            // so {a=true} with legacy {b=true} gives {a=true, b=true}.
            context.verifyLookUpDataStore.updateData { plain ->
                SubscriptionVerifyLookUpData(plain.tokenVerifyLookUp + encrypted.tokenVerifyLookUp)
            }

            // Once the legacy file is emptied, later runs stop at the emptiness check; if this
            // write fails, the next run merges the same entries again.
            context.verifyLookUpEncryptedDataStore.updateData {
                SubscriptionVerifyLookUpData()
            }

        } catch (exception: Exception) {
            // Failures are reported rather than rethrown, so the launched coroutine ends quietly;
            // with no listener they are dropped.
            listener?.onError(exception)
        }
    }
    // ********************** migration **************************

    private val Context.verifyLookUpDataStore: DataStore<SubscriptionVerifyLookUpData> by dataStore(
        "verify_lookup_file_plain_v2.json",
        DataStoreSerializerAdapter<SubscriptionVerifyLookUpData>(1)
    )

    // Runs after every store above has been set up
    init {
        // The migration runs concurrently, so isVerified calls made before it finishes can miss
        // legacy tokens.
        coroutineScope.launch {
            migrateVerifyLookUp()
        }
    }

    fun getSubscription(): Flow<SubscriptionData> = context.subscriptionDataStore.data

    suspend fun isVerified(token: String): Boolean {
        // An unknown token reads as false.
        return context.verifyLookUpDataStore.data.first().tokenVerifyLookUp[token] ?: false
    }

    suspend fun saveSubscriptionData(subscriptionData: SubscriptionData) {
        context.subscriptionDataStore.updateData { subscriptionData }
    }

    suspend fun verifySubscription(token: String): SubscriptionVerifyLookUpData {
        return context.verifyLookUpDataStore.updateData {
            // Verifying a token that is already present leaves the map unchanged; the returned
            // value is the lookup after the write.
            SubscriptionVerifyLookUpData(it.tokenVerifyLookUp + (token to true))
        }
    }

}
