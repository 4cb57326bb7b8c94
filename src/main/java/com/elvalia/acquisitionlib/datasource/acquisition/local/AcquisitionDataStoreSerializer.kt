/*
 * A DataStore serializer for AcquisitionData that uses the default Json instance with
 * AcquisitionDataSerializer in both directions.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.local

import androidx.datastore.core.Serializer
import com.elvalia.acquisitionlib.AcquisitionType
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

/**
 * Stores AcquisitionData as JSON; before the first save it reads as an unknown acquisition with
 * empty properties.
 */
@OptIn(ExperimentalSerializationApi::class)
internal object AcquisitionDataStoreSerializer : Serializer<AcquisitionData> {
    /**
     * A getter, so every read builds a fresh default object rather than sharing one.
     */
    override val defaultValue: AcquisitionData
        get() = AcquisitionData(AcquisitionType.UNKNOWN, AcquisitionProperties())

    /**
     * Any exception thrown while decoding reaches the DataStore read; nothing here catches it.
     */
    override suspend fun readFrom(input: InputStream): AcquisitionData =
        Json.decodeFromStream(AcquisitionDataSerializer, input)

    /**
     * Written with the same serializer that readFrom uses, so a saved value decodes back to an
     * equal value.
     */
    override suspend fun writeTo(t: AcquisitionData, output: OutputStream) {
        Json.encodeToStream(AcquisitionDataSerializer, t, output)
    }
}
