package net.elvalia.analyticslib.eventbox.internal.push

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class PushTokenSentDataSerializer : Serializer<PushTokenSentData> {
    /**
     * Empty fields on first read make the first real token look new, so it is always logged.
     */
    override val defaultValue: PushTokenSentData = PushTokenSentData(
        userId = "",
        pushToken = "",
        tokenSentToServer = false
    )

    override suspend fun readFrom(input: InputStream): PushTokenSentData =
        try {
            Json.decodeFromString(
                deserializer = PushTokenSentData.serializer(),
                string = input.readBytes().decodeToString()
            )
        } catch (e: SerializationException) {
            // Wrapping as CorruptionException lets DataStore treat unreadable JSON as a corrupt
            // file instead of a generic error.
            throw CorruptionException("Unable to read PushTokenSentData", e)
        }

    override suspend fun writeTo(t: PushTokenSentData, output: OutputStream) {
        output.write(
            Json.encodeToString(
                serializer = PushTokenSentData.serializer(),
                value = t
            ).encodeToByteArray()
        )
    }
}
