/*
 * Hand-written serializer for InAppProductVerifyLookUpData with one nullable purchaseToken element
 * at index 0. It implements GeneratedSerializer from the internal kotlinx.serialization package,
 * and the file-level suppression lets that reference compile. Encoding always writes the token,
 * even when it is null. Decoding loops over the element indices the format reports and throws on
 * an unknown index or when the token key never appears.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elvalia.payboxlib.api.inapp.datasource.local

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object InAppProductVerifyLookUpDataSerializer : GeneratedSerializer<InAppProductVerifyLookUpData> {
    /**
     * The element name purchaseToken is the JSON key, so renaming it would make existing files
     * fail to decode, and InAppDataSerializer would then return the default record.
     */
    override val descriptor: SerialDescriptor =
        kotlinx.serialization.descriptors.buildClassSerialDescriptor(serialName = "com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductVerifyLookUpData") {
            element<String?>("purchaseToken")
        }

    override fun serialize(encoder: Encoder, value: InAppProductVerifyLookUpData) =
        encoder.encodeStructure(descriptor) {
            // A null token is still written as a key, e.g. {"purchaseToken":null}, so deserialize
            // finds the key and accepts it.
            encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.purchaseToken
            )
        }

    /**
     * Reports a nullable String serializer, matching the descriptor's String? element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): InAppProductVerifyLookUpData =
        decoder.decodeStructure(descriptor) {
            var purchaseToken: String? = null
            // seen tracks whether the key appeared, because the token value alone cannot tell an
            // absent key from an explicit null.
            var seen = false
            // The loop ends on DECODE_DONE; if the key repeats, the last value decoded wins.
            while (true) when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break
                0 -> {
                    purchaseToken =
                        decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            purchaseToken
                        )
                    seen = true
                }

                else -> throw UnknownFieldException(index)
            }
            // purchaseToken is required even though it may be null
            if (!seen) throw MissingFieldException("purchaseToken", descriptor.serialName)
            // Reached only when the key was present, so the result may still carry a null token.
            InAppProductVerifyLookUpData(purchaseToken)
        }
}
