/*
 * Converts AcquisitionData to and from any kotlinx.serialization format as a structure of two
 * required elements. serialize writes the type at index 0 and the properties at index 1.
 * deserialize reads the elements in whatever order the decoder reports them and notes each one in
 * a bit mask. It then hands that mask to AcquisitionData's internal constructor, which throws a
 * missing-field error unless both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elvalia.acquisitionlib.datasource.acquisition.local

import com.elvalia.acquisitionlib.AcquisitionType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object AcquisitionDataSerializer : GeneratedSerializer<AcquisitionData> {

    /**
     * Both elements are added as not optional. Their order fixes the indices 0 and 1 that
     * serialize, childSerializers and deserialize all rely on.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData", this, 2).apply {
        addElement("acquisitionType", false)
        addElement("acquisitionProperties", false)
    }

    override fun serialize(encoder: Encoder, value: AcquisitionData) {
        val serialDesc = descriptor
        val out = encoder.beginStructure(serialDesc)
        out.encodeSerializableElement(serialDesc, 0, AcquisitionData.fieldSerializers[0]!!, value.acquisitionType)
        out.encodeSerializableElement(serialDesc, 1, AcquisitionPropertiesSerializer, value.acquisitionProperties)
        out.endStructure(serialDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AcquisitionData.fieldSerializers[0]!!,
        AcquisitionPropertiesSerializer,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): AcquisitionData {
        val serialDesc = descriptor
        var bitMask0 = 0
        var local0 = null as AcquisitionType?
        var local1 = null as AcquisitionProperties?
        var input = decoder.beginStructure(serialDesc)
        var index = 0
        mainLoop@ while (true) {
            // The decoder reports indices until DECODE_DONE, and any index above 1 throws
            // UnknownFieldException. If an index repeats, it is decoded again with the earlier
            // value passed in as the previous value.
            when (input.decodeElementIndex(serialDesc).also { index = it }) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                0 -> {
                    local0 = input.decodeSerializableElement(serialDesc, 0, AcquisitionData.fieldSerializers[0]!!, local0)
                    // Bit 0 marks the type and bit 1 marks the properties. If only the type
                    // arrives, the mask is 1, and 1 and 3 is not 3, so construction fails.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeSerializableElement(serialDesc, 1, AcquisitionPropertiesSerializer, local1)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        return AcquisitionData(
            seen1 = bitMask0,
            acquisitionType = local0,
            acquisitionProperties = local1
        )
    }}
