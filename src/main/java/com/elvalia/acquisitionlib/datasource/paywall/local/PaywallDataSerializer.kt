/*
 * A DataStore serializer for an optional PaywallData, encoded as JSON through the nullable wrapper
 * of its generated serializer.
 */
package com.elvalia.acquisitionlib.datasource.paywall.local

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

/**
 * Stores the paywall as JSON; null until one is saved.
 */
@OptIn(ExperimentalSerializationApi::class)
internal object PaywallDataSerializer : Serializer<PaywallData?> {
    /**
     * A null default lets readers tell a store with nothing saved from one holding a paywall.
     */
    override val defaultValue: PaywallData?
        get() = null

    /**
     * nullable lets the file hold JSON null, so writing null and reading it back gives null again.
     */
    override suspend fun readFrom(input: InputStream): PaywallData? =
        Json.decodeFromStream(PaywallData.serializer().nullable, input)

    /**
     * The same nullable serializer as readFrom, so whatever is written here reads back unchanged.
     */
    override suspend fun writeTo(t: PaywallData?, output: OutputStream) {
        Json.encodeToStream(PaywallData.serializer().nullable, t, output)
    }
}
