/*
 * Converts RateDialogConfig to and from a structure with a single optional integer element,
 * showPercentage, whose default is 100. The descriptor declares that element as optional and
 * childSerializers supplies IntSerializer for it. On writing, serialize leaves the element out
 * when it equals the default, and on reading, deserialize falls back to 100 when the element is
 * absent. The file-level suppressions and opt-in let it use the library's internal serializer
 * types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ai.echo.core.data.remoteconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

object RateDialogConfigSerializer : GeneratedSerializer<RateDialogConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ai.echo.core.data.remoteconfig.RateDialogConfig", this, 1).apply {
        addElement("showPercentage", true)
    }

    override fun serialize(encoder: Encoder, value: RateDialogConfig) {
        encoder.beginStructure(descriptor).run {
            // 100 is the default percentage; it is written only when it differs or defaults are encoded
            if (shouldEncodeElementDefault(descriptor, 0) || value.showPercentage != 100) {
                val percentage = value.showPercentage
                encodeIntElement(descriptor, 0, percentage)
            }
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer)

    override fun deserialize(decoder: Decoder): RateDialogConfig =
        decoder.beginStructure(descriptor).run {
            // This value is kept when the input has no showPercentage, so an empty object decodes
            // to 100.
            var showPercentage = 100
            var shouldSerialize = true
            while (shouldSerialize) {
                // decodeElementIndex returns -1 once no elements remain, which ends the loop; any
                // index other than 0 is rejected as unknown.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> shouldSerialize = false
                    0 -> showPercentage = decodeIntElement(descriptor, 0)
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            RateDialogConfig(
                1, showPercentage,
            )
        }
}
