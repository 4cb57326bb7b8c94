/*
 * Converts AcquisitionProperties to and from a kotlinx.serialization structure of eleven optional,
 * nullable string elements, with indices 0 to 10 following the field order. serialize skips any
 * null field unless the format asks for default values to be encoded, so the output holds only the
 * fields that are set. deserialize accepts the elements in any order and in any subset, recording
 * which indices arrived in a bit mask. It passes that mask with the values to
 * AcquisitionProperties' internal constructor, which nulls every field whose bit is clear.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elvalia.acquisitionlib.datasource.acquisition.local

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object AcquisitionPropertiesSerializer : GeneratedSerializer<AcquisitionProperties> {

    /**
     * Every element is marked optional, so a structure that lacks some or all of them still
     * decodes instead of failing on a missing field. The order of these calls sets each index, and
     * it must stay in step with serialize, deserialize and the constructor's bit positions.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionProperties", this, 11).apply {
        addElement("attributionStatus", true)
        addElement("campaign", true)
        addElement("mediaSource", true)
        addElement("paywallID", true)
        addElement("adset", true)
        addElement("ad", true)
        addElement("afSub1", true)
        addElement("afSub2", true)
        addElement("afSub3", true)
        addElement("afSub4", true)
        addElement("afSub5", true)
    }

    /**
     * Each field is written only when shouldEncodeElementDefault is true or the value is non-null.
     * With only campaign = "x" and defaults not encoded, just element 1 is written. With defaults
     * encoded, all eleven are written, and the ten null ones go out as null through
     * encodeNullableSerializableElement.
     */
    override fun serialize(encoder: Encoder, value: AcquisitionProperties) {
        val serialDesc = descriptor
        val out = encoder.beginStructure(serialDesc)
        if (out.shouldEncodeElementDefault(serialDesc, 0) || value.attributionStatus != null) {
            out.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.attributionStatus)
        }
        if (out.shouldEncodeElementDefault(serialDesc, 1) || value.campaign != null) {
            out.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.campaign)
        }
        if (out.shouldEncodeElementDefault(serialDesc, 2) || value.mediaSource != null) {
            out.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), value.mediaSource)
        }
        if (out.shouldEncodeElementDefault(serialDesc, 3) || value.paywallID != null) {
            out.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), value.paywallID)
        }
        if (out.shouldEncodeElementDefault(serialDesc, 4) || value.adset != null) {
            out.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), value.adset)
        }
        if (out.shouldEncodeElementDefault(serialDesc, 5) || value.ad != null) {
            out.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), value.ad)
        }
        if (out.shouldEncodeElementDefault(serialDesc, 6) || value.afSub1 != null) {
            out.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), value.afSub1)
        }
        if (out.shouldEncodeElementDefault(serialDesc, 7) || value.afSub2 != null) {
            out.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), value.afSub2)
        }
        if (out.shouldEncodeElementDefault(serialDesc, 8) || value.afSub3 != null) {
            out.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), value.afSub3)
        }
        if (out.shouldEncodeElementDefault(serialDesc, 9) || value.afSub4 != null) {
            out.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), value.afSub4)
        }
        if (out.shouldEncodeElementDefault(serialDesc, 10) || value.afSub5 != null) {
            out.encodeNullableSerializableElement(serialDesc, 10, String.serializer(), value.afSub5)
        }
        // Closes the structure opened above, so every element must be written before this call.
        out.endStructure(serialDesc)
    }

    /**
     * The nullable wrappers tell the format that every element may hold null, listed in the same
     * index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    /**
     * The class has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): AcquisitionProperties {
        val serialDesc = descriptor
        // Bit i, value 1 shl i, is set once element i has been decoded. The locals start as null,
        // so any element that is never read stays null even before the constructor checks the
        // mask.
        var bitMask0 = 0
        var local0 = null as String?
        var local1 = null as String?
        var local2 = null as String?
        var local3 = null as String?
        var local4 = null as String?
        var local5 = null as String?
        var local6 = null as String?
        var local7 = null as String?
        var local8 = null as String?
        var local9 = null as String?
        var local10 = null as String?
        var input = decoder.beginStructure(serialDesc)
        var index = 0
        mainLoop@ while (true) {
            // The decoder returns indices in the order found in the input until DECODE_DONE, and
            // an index outside 0 to 10 throws UnknownFieldException. If an index repeats, it is
            // decoded again with the earlier value passed in.
            when (input.decodeElementIndex(serialDesc).also { index = it }) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                0 -> {
                    // decodeNullableSerializableElement allows an explicit null to be read, and
                    // bit 0 is still set, so a null that was read counts as seen.
                    local0 = input.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), local0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), local1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), local2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), local3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), local4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), local5)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    local6 = input.decodeNullableSerializableElement(serialDesc, 6, String.serializer(), local6)
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    local7 = input.decodeNullableSerializableElement(serialDesc, 7, String.serializer(), local7)
                    bitMask0 = bitMask0 or 128
                }
                8 -> {
                    local8 = input.decodeNullableSerializableElement(serialDesc, 8, String.serializer(), local8)
                    bitMask0 = bitMask0 or 256
                }
                9 -> {
                    local9 = input.decodeNullableSerializableElement(serialDesc, 9, String.serializer(), local9)
                    bitMask0 = bitMask0 or 512
                }
                10 -> {
                    local10 = input.decodeNullableSerializableElement(serialDesc, 10, String.serializer(), local10)
                    bitMask0 = bitMask0 or 1024
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // For example, input holding only mediaSource and afSub5 yields mask 4 or 1024 = 1028. The
        // constructor keeps those two values and nulls the other nine, which matches what the
        // locals already hold.
        input.endStructure(serialDesc)
        return AcquisitionProperties(
            seen1 = bitMask0,
            attributionStatus = local0,
            campaign = local1,
            mediaSource = local2,
            paywallID = local3,
            adset = local4,
            ad = local5,
            afSub1 = local6,
            afSub2 = local7,
            afSub3 = local8,
            afSub4 = local9,
            afSub5 = local10
        )
    }}
