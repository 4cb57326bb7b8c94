/*
 * Turns AppCheckLocalData into JSON and back for a DataStore file, using the default Json setup;
 * DataStore calls readFrom when it loads, writeTo on each update, and defaultValue when no file
 * exists yet.
 */
package com.elvalia.appchecklib.datasource.local

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

@OptIn(ExperimentalSerializationApi::class)
internal object AppCheckLocalDataSerializer : Serializer<AppCheckLocalData> {
    override suspend fun readFrom(input: InputStream): AppCheckLocalData {
        return Json.decodeFromStream<AppCheckLocalData>(input)
    }

    override suspend fun writeTo(t: AppCheckLocalData, output: OutputStream) {
        Json.encodeToStream(t, output)
    }

    /**
     * A new all-null instance is built on each access.
     */
    override val defaultValue: AppCheckLocalData
        get() = AppCheckLocalData()
}
