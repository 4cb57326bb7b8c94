/*
 * Hand-written kotlinx serializer for AnalyticsData that maps each property to a snake_case serial
 * name. It also skips properties that still hold their default unless the format asks for
 * defaults. The descriptor fixes element indices 0 to 7, and serialize and deserialize both
 * address elements by those same indices. Reordering or inserting an element() call therefore
 * requires renumbering every matching branch in both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.echo.core.data.analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

internal object AnalyticsDataSerializer : KSerializer<AnalyticsData> {
    /**
     * Writes only the elements that differ from their defaults, plus every element when the format
     * requests defaults. For example, with defaults off, AnalyticsData(configName = "A") produces
     * just config_name.
     */
    override fun serialize(encoder: Encoder, value: AnalyticsData) {
        encoder.beginStructure(descriptor).run {
            // The null check mirrors the data class default of null, so a null name is omitted
            // instead of written as an explicit null.
            if (shouldEncodeElementDefault(descriptor, 0) || value.configName != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.configName)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.groupName != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.groupName)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.previousConfig != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.previousConfig)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.previousGroup != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.previousGroup)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.testId != null) {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.testId)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.testGroup != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.testGroup)
            }
            // False is the default, so the flag is written only when it is true or defaults are
            // being encoded.
            if (shouldEncodeElementDefault(descriptor, 6) || value.firstLetterTracked) {
                encodeBooleanElement(descriptor, 6, value.firstLetterTracked)
            }
            // Zero matches the constructor default, so only a nonzero count is written when
            // defaults are off.
            if (shouldEncodeElementDefault(descriptor, 7) || value.paywallViewCount != 0) {
                encodeIntElement(descriptor, 7, value.paywallViewCount)
            }
            // Every element written above must sit inside this begin/end pair. The structure is
            // closed even when no element was written, giving an empty object.
            endStructure(descriptor)
        }
    }

    /**
     * Element order defines the indices used in serialize and deserialize. The serial names are
     * what appear in the encoded data, so renaming one makes previously stored values under the
     * old name unreadable into that property. All elements are optional, so any subset may be
     * absent.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.echo.core.data.analytics.AnalyticsData") {
            // configName
            element(
                "config_name",
                String.serializer().nullable.descriptor,
                isOptional = true
            )
            // groupName
            element(
                "group_name",
                String.serializer().nullable.descriptor,
                isOptional = true
            )
            // previousConfig
            element(
                "previous_config",
                String.serializer().nullable.descriptor,
                isOptional = true
            )
            // previousGroup
            element(
                "previous_group",
                String.serializer().nullable.descriptor,
                isOptional = true
            )
            // testId
            element(
                "test_id",
                String.serializer().nullable.descriptor,
                isOptional = true
            )
            // testGroup
            element(
                "test_group",
                String.serializer().nullable.descriptor,
                isOptional = true
            )
            // firstLetterTracked
            element(
                "first_letter_tracked",
                Boolean.serializer().descriptor,
                isOptional = true
            )
            // paywallViewCount
            element(
                "paywall_view_count",
                Int.serializer().descriptor,
                isOptional = true
            )
        }

    /**
     * Reads elements in whatever order the decoder reports them. Each local starts at the same
     * default as the data class, so an absent element yields the default. For example, input
     * containing only paywall_view_count 2 gives all names null, the flag false and a count of 2.
     */
    override fun deserialize(decoder: Decoder): AnalyticsData {
        return decoder.decodeStructure(descriptor) {
            // These start values must match the data class defaults, or an omitted element would
            // decode differently from how it was written.
            var configName: String? = null
            var groupName: String? = null
            var previousConfig: String? = null
            var previousGroup: String? = null
            var testId: String? = null
            var testGroup: String? = null
            var firstLetterTracked = false
            var paywallViewCount = 0

            // Loops until the decoder signals the end of the structure. Any index outside 0 to 7
            // ends in UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // The current value is passed as the previous value, as the decoding API
                    // expects for repeated or merged elements.
                    0 -> configName =
                        decodeNullableSerializableElement(descriptor, 0, String.serializer(), configName)
                    1 -> groupName =
                        decodeNullableSerializableElement(descriptor, 1, String.serializer(), groupName)
                    2 -> previousConfig =
                        decodeNullableSerializableElement(descriptor, 2, String.serializer(), previousConfig)
                    3 -> previousGroup =
                        decodeNullableSerializableElement(descriptor, 3, String.serializer(), previousGroup)
                    4 -> testId =
                        decodeNullableSerializableElement(descriptor, 4, String.serializer(), testId)
                    5 -> testGroup =
                        decodeNullableSerializableElement(descriptor, 5, String.serializer(), testGroup)
                    // Non-nullable primitives are read directly; omitting them leaves the false
                    // and 0 defaults set above.
                    6 -> firstLetterTracked = decodeBooleanElement(descriptor, 6)
                    7 -> paywallViewCount = decodeIntElement(descriptor, 7)
                    else -> throw UnknownFieldException(index)
                }
            }

            // Builds the result only after the whole structure has been consumed, from whatever
            // values the loop collected.
            AnalyticsData(
                configName = configName,
                groupName = groupName,
                previousConfig = previousConfig,
                previousGroup = previousGroup,
                testId = testId,
                testGroup = testGroup,
                firstLetterTracked = firstLetterTracked,
                paywallViewCount = paywallViewCount
            )
        }
    }
}
