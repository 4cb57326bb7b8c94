/*
 * Converts a Role to its raw string and back without checking it against the five presets, so a
 * role such as moderator would decode as-is.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RoleSerializer : kotlinx.serialization.internal.GeneratedSerializer<Role> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.echo.core.chatapi.model.Role") {
            element("value", kotlinx.serialization.serializer<String>().descriptor, isOptional = false)
        }

    override fun serialize(
        encoder: Encoder,
        value: Role,
    ) {
        // Because the descriptor's element is written inline, Role.USER is emitted as the bare
        // string user, not as an object.
        encoder.encodeInline(descriptor).encodeString(value.value)
    }

    /**
     * Reads one string through decodeInline and wraps it in a Role.
     */
    override fun deserialize(
        decoder: Decoder,
    ): Role =
        Role(
            value = decoder.decodeInline(descriptor).decodeString(),
        )

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            kotlinx.serialization.serializer<String>(),
        )
}
