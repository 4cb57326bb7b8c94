/*
 * Turns the stored push-token record into JSON bytes for a DataStore file and back, and supplies
 * an unsent record with empty fields when nothing has been written yet.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class PushTokenSentDataSerializer : Serializer<PushTokenData> {
    /**
     * Because sync stops early on an empty token, a stored empty token always differs from the new
     * one, so the first sync logs and sends.
     */
    override val defaultValue: PushTokenData = PushTokenData(
        userId = "",
        pushToken = "",
        isSentToBackend = false
    )

    override suspend fun readFrom(input: InputStream): PushTokenData =
        try {
            Json.decodeFromString(
                deserializer = PushTokenData.serializer(),
                string = input.readBytes().decodeToString()
            )
        } catch (e: SerializationException) {
            // The CorruptionException marks the file as corrupt for DataStore instead of passing
            // up a raw parse error.
            throw CorruptionException("Unable to read PushTokenSentData", e)
        }

    override suspend fun writeTo(t: PushTokenData, output: OutputStream) {
        output.write(
            Json.encodeToString(
                serializer = PushTokenData.serializer(),
                value = t
            ).encodeToByteArray()
        )
    }
}
