/*
 * Converts the two local DataStore records to and from UTF-8 JSON text, picking the record class
 * from the integer given at construction. DataStore calls readFrom when it loads the file and
 * writeTo on each update. It falls back on defaultValue when no file exists, and readFrom also
 * returns defaultValue when the JSON cannot be decoded. Both directions use the default Json
 * configuration with the record's own serializer.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * DataStore serializer for both local stores: type 0 handles [InAppProductData],
 * any other type handles [InAppProductVerifyLookUpData].
 */
class InAppDataSerializer<T>(private val type: Int) : Serializer<T> {
    /**
     * The casts to T are unchecked because T is erased, so a wrong type argument only shows up
     * where the value is later used.
     */
    @Suppress("UNCHECKED_CAST")
    override val defaultValue: T = when (type) {
        // Here only the value 1 selects the lookup record; every other value, 0 included, yields
        // the empty product record.
        1 -> InAppProductVerifyLookUpData(
            purchaseToken = null
        ) as T
        else -> InAppProductData.empty() as T
    }

    @OptIn(ExperimentalSerializationApi::class)
    override suspend fun readFrom(input: InputStream): T {
        // Only SerializationException is caught, so malformed JSON gives defaultValue while I/O
        // errors from reading the stream propagate to DataStore.
        return try {
            when (type) {
                0 -> {
                    // The whole stream is read into memory and decoded as UTF-8 before parsing.
                    Json.decodeFromString(
                        InAppProductData.serializer(),
                        input.readBytes().decodeToString()
                    ) as T
                }

                else -> {
                    Json.decodeFromString(
                        InAppProductVerifyLookUpData.serializer(),
                        input.readBytes().decodeToString()
                    ) as T
                }
            }
        } catch (_: SerializationException) {
            defaultValue
        }
    }

    override suspend fun writeTo(t: T, output: OutputStream) {
        when (type) {
            0 -> {
                // This cast is checked at runtime, so a record of the other class throws
                // ClassCastException before anything is written.
                val productData = t as InAppProductData
                // Encoding and the blocking write run on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    output.write(
                        Json.encodeToString(InAppProductData.serializer(), productData).encodeToByteArray()
                    )
                }
            }

            else -> {
                val inAppProductVerifyLookUpData = t as InAppProductVerifyLookUpData
                withContext(Dispatchers.IO) {
                    output.write(
                        Json.encodeToString(
                            InAppProductVerifyLookUpData.serializer(),
                            inAppProductVerifyLookUpData
                        ).encodeToByteArray()
                    )
                }
            }
        }
    }
}
