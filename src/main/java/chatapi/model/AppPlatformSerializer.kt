/*
 * Writes and reads an AppPlatform as its bare string. serialize unwraps value and deserialize
 * wraps whatever string arrives, so names other than ANDROID and IOS decode without error.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppPlatformSerializer : kotlinx.serialization.internal.GeneratedSerializer<AppPlatform> {
    /**
     * Describes one required String element named value, matching the single property of
     * AppPlatform.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.echo.core.chatapi.model.AppPlatform") {
            element("value", kotlinx.serialization.serializer<String>().descriptor, isOptional = false)
        }

    override fun serialize(
        encoder: Encoder,
        value: AppPlatform,
    ) {
        // encodeInline returns an encoder for the wrapped value alone, so the string is written
        // directly rather than as an object with a value key.
        encoder.encodeInline(descriptor).encodeString(value.value)
    }

    override fun deserialize(
        decoder: Decoder,
    ): AppPlatform =
        AppPlatform(
            value = decoder.decodeInline(descriptor).decodeString(),
        )

    /**
     * Lists one serializer per descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            kotlinx.serialization.serializer<String>(),
        )
}
