/*
 * Adapts the kotlinx JSON serializers of SubscriptionData and SubscriptionVerifyLookUpData to the
 * DataStore Serializer contract, choosing between them by an integer type code fixed at
 * construction. DataStore calls readFrom to decode stored bytes, getting a shared fallback
 * instance when the JSON cannot be decoded, and calls writeTo to encode a value back as UTF-8
 * JSON. Code 1 selects the verify lookup model, and 0 or any other code selects the subscription
 * model. T is never checked against the code, so a mismatch surfaces as a ClassCastException
 * wherever the value is cast.
 */
package com.elvalia.payboxlib.api.subs.datasource.local.serializer

import androidx.datastore.core.Serializer
import com.elvalia.payboxlib.api.subs.datasource.local.NotVerified
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionVerifyLookUpData
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * The constants below are private, so callers outside this class pass the raw codes 0 or 1.
 */
class DataStoreSerializerAdapter<T>(private val type: Int) : Serializer<T> {

    /**
     * Built once per adapter: SubscriptionData.empty() for code 0, and a default-constructed
     * SubscriptionVerifyLookUpData for code 1.
     */
    private val fallback: T =
        when (type) {
            TYPE_SUBS -> SubscriptionData.empty()
            TYPE_SUBS_VERIFY  -> SubscriptionVerifyLookUpData()
            else -> SubscriptionData.empty()
        } as T

    /**
     * This is the same instance as fallback, and the cast to NotVerified succeeds only if
     * SubscriptionData.empty() returns a NotVerified.
     */
    override val defaultValue: T =
        when (type) {
            TYPE_SUBS -> fallback as NotVerified
            TYPE_SUBS_VERIFY  -> fallback as SubscriptionVerifyLookUpData
            else -> fallback as NotVerified
        } as T

    /**
     * Reads the whole stream into memory and decodes it as UTF-8. Only SerializationException is
     * caught, so I/O errors from the stream propagate to DataStore.
     */
    override suspend fun readFrom(input: InputStream): T {
        return when (type) {
            TYPE_SUBS -> try {
                Json.decodeFromString(SubscriptionData.serializer(), input.readBytes().decodeToString())
            } catch (exception: SerializationException) {
                fallback as NotVerified
            }
            TYPE_SUBS_VERIFY  -> try {
                Json.decodeFromString(SubscriptionVerifyLookUpData.serializer(), input.readBytes().decodeToString())
            } catch (exception: SerializationException) {
                fallback as SubscriptionVerifyLookUpData
            }
            else -> try {
                Json.decodeFromString(SubscriptionData.serializer(), input.readBytes().decodeToString())
            } catch (exception: SerializationException) {
                fallback as NotVerified
            }
        } as T
    }

    /**
     * Encoding runs on Dispatchers.IO. For code 0, a T that is not a SubscriptionData throws
     * ClassCastException before any byte is written.
     */
    override suspend fun writeTo(t: T, output: OutputStream) {
        withContext(Dispatchers.IO) {
            when (type) {
                TYPE_SUBS -> {
                    output.write(
                        (t as SubscriptionData).let {
                            Json.encodeToString(SubscriptionData.serializer(), it).encodeToByteArray()
                        }
                    )
                }
                TYPE_SUBS_VERIFY  -> {
                    output.write(
                        (t as SubscriptionVerifyLookUpData).let {
                            Json.encodeToString(SubscriptionVerifyLookUpData.serializer(), it).encodeToByteArray()
                        }
                    )
                }
                else ->{
                    output.write(
                        (t as SubscriptionData).let {
                            Json.encodeToString(SubscriptionData.serializer(), it).encodeToByteArray()
                        }
                    )
                }
            }
        }
    }

    private companion object {

        const val TYPE_SUBS = 0
        const val TYPE_SUBS_VERIFY = 1
    }
}
