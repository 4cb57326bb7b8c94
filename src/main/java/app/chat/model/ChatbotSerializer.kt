/*
 * ChatbotSerializer maps Chatbot to a twelve-element structure and back, with element indices
 * following the property order. serialize always writes id, isPro, isNew and name. It writes each
 * optional element only when the element is non-null or the format asks for defaults. deserialize
 * accepts elements in any order, stores each in a local and sets its bit in a mask. It then passes
 * everything to the Chatbot seen1 constructor, which enforces the four required bits and turns
 * unseen optional elements into null. Both paths take the list and Themeable serializers from
 * Chatbot.childSerializers by index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ChatbotSerializer : GeneratedSerializer<Chatbot> {
    /**
     * Elements 0 to 3 are required and 4 to 11 optional, matching the 0xf check in the Chatbot
     * seen1 constructor. The count 12 must equal the number of elements added.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ai.echo.core.data.model.Chatbot", ChatbotSerializer, 12).apply {
        addElement("id", false)
        addElement("isPro", false)
        addElement("isNew", false)
        addElement("name", false)
        addElement("description", true)
        addElement("systemMessage", true)
        addElement("colorType", true)
        addElement("greetings", true)
        addElement("smallIcon", true)
        addElement("largeIcon", true)
        addElement("image", true)
        addElement("favoriteInstant", true)
    }

    override fun serialize(encoder: Encoder, value: Chatbot) {
        val chatbot = value as Chatbot
        val childSerializers = Chatbot.childSerializers
        val compositeOutput = encoder.beginStructure(descriptor)
        with(compositeOutput) {
            // The four required elements are written unconditionally, in index order.
            encodeStringElement(
                descriptor,
                0,
                chatbot.id
            )
            encodeBooleanElement(
                descriptor,
                1,
                chatbot.isPro
            )
            encodeBooleanElement(
                descriptor,
                2,
                chatbot.isNew
            )
            encodeStringElement(
                descriptor,
                3,
                chatbot.name
            )
            // An optional element is skipped when null unless the format wants defaults written.
            // For example, a Chatbot with a null description, under a format that leaves defaults
            // out, produces no element 4. Decoding that output leaves bit 16 unset, the
            // constructor restores null, and the value comes back unchanged.
            if (shouldEncodeElementDefault(
                    descriptor, 4
                ) || chatbot.description != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    4,
                    StringSerializer,
                    chatbot.description
                )
            }
            if (shouldEncodeElementDefault(
                    descriptor, 5
                ) || chatbot.systemMessage != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    5,
                    StringSerializer,
                    chatbot.systemMessage
                )
            }
            if (shouldEncodeElementDefault(
                    descriptor, 6
                ) || chatbot.colorType != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    6,
                    IntSerializer,
                    chatbot.colorType
                )
            }
            if (shouldEncodeElementDefault(
                    descriptor, 7
                ) || chatbot.greetings != null
            ) {
                // Index 7 is the List of String serializer from Chatbot.childSerializers. The cast
                // only restores its type parameter.
                encodeNullableSerializableElement(descriptor, 7, childSerializers[7] as KSerializer<List<String>>, chatbot.greetings)
            }
            if (shouldEncodeElementDefault(
                    descriptor, 8
                ) || chatbot.smallIcon != null
            ) {
                // Indices 8 and 9 both hold a Themeable of String serializer, each taken from its
                // own array slot.
                encodeNullableSerializableElement(descriptor, 8, childSerializers[8] as KSerializer<Themeable<String>>, chatbot.smallIcon)
            }
            if (shouldEncodeElementDefault(
                    descriptor, 9
                ) || chatbot.largeIcon != null
            ) {
                encodeNullableSerializableElement(descriptor, 9, childSerializers[9] as KSerializer<Themeable<String>>, chatbot.largeIcon)
            }
            if (shouldEncodeElementDefault(
                    descriptor, 10
                ) || chatbot.image != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    10,
                    StringSerializer,
                    chatbot.image
                )
            }
            if (shouldEncodeElementDefault(
                    descriptor, 11
                ) || chatbot.favoriteInstant != null
            ) {
                // favoriteInstant is written as an ISO 8601 string through
                // InstantIso8601Serializer. The same serializer reads it back at index 11.
                encodeNullableSerializableElement(
                    descriptor,
                    11,
                    InstantIso8601Serializer,
                    chatbot.favoriteInstant
                )
            }
            endStructure(descriptor)
        }
    }

    /**
     * Order matches the descriptor indices; the optional elements 4 to 11 are wrapped with nullable,
     * while the required ones use plain serializers.
     */
    override fun childSerializers() = Chatbot.childSerializers.let {
        // Entries 7 to 9 are the companion's serializers made nullable. The descriptor reads
        // element descriptors from this array, so position matters.
        arrayOf<KSerializer<*>>(
            StringSerializer,
            BooleanSerializer,
            BooleanSerializer,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            it[7]!!.nullable,
            it[8]!!.nullable,
            it[9]!!.nullable,
            StringSerializer.nullable,
            InstantIso8601Serializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder) = decoder.beginStructure(descriptor).run {
        val childSerializers = Chatbot.childSerializers
        var colorType: Int? = null
        var id: String? = null
        // isPro and isNew start as false only as placeholders. If either is never read, its bit
        // stays clear and the seen1 constructor throws.
        var isPro = false
        var isNew = false
        var name: String? = null
        var description: String? = null
        var systemMessage: String? = null
        var greetings: List<String>? = null
        var smallIcon: Themeable<String>? = null
        var largeIcon: Themeable<String>? = null
        var image: String? = null
        var favoriteInstant: Instant? = null
        // Bit n marks element n as read, from 1 for id up to 2048 for favoriteInstant.
        var bitMask0 = 0
        var decodeElementIndex = true
        while (decodeElementIndex) {
            // Elements may arrive in any order. -1 ends the loop, and an index above 11 throws
            // UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> decodeElementIndex = false
                0 -> {
                    id = decodeStringElement(
                        descriptor,
                        0
                    )
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    isPro = decodeBooleanElement(
                        descriptor,
                        1
                    )
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    isNew = decodeBooleanElement(
                        descriptor,
                        2
                    )
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    name = decodeStringElement(
                        descriptor,
                        3
                    )
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    // An explicit null still sets bit 16, and the constructor keeps that null. So
                    // a present null and an absent element end up the same.
                    description = decodeNullableSerializableElement(
                        descriptor,
                        4,
                        StringSerializer,
                        description
                    )
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    systemMessage = decodeNullableSerializableElement(
                        descriptor,
                        5,
                        StringSerializer,
                        systemMessage
                    )
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    colorType = decodeNullableSerializableElement(
                        descriptor,
                        6,
                        IntSerializer,
                        colorType
                    )
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    // The prior greetings value is passed in as the old value, which a decoder may
                    // build on when the element repeats.
                    greetings = decodeNullableSerializableElement(
                        descriptor,
                        7,
                        childSerializers[7] as KSerializer<List<String>>,
                        greetings
                    )
                    bitMask0 = bitMask0 or 128
                }

                8 -> {
                    smallIcon =
                        decodeNullableSerializableElement(descriptor, 8, childSerializers[8] as KSerializer<Themeable<String>>, smallIcon)
                    bitMask0 = bitMask0 or 256
                }

                9 -> {
                    largeIcon =
                        decodeNullableSerializableElement(descriptor, 9, childSerializers[9] as KSerializer<Themeable<String>>, largeIcon)
                    bitMask0 = bitMask0 or 512
                }

                10 -> {
                    image = decodeNullableSerializableElement(
                        descriptor,
                        10,
                        StringSerializer,
                        image
                    )
                    bitMask0 = bitMask0 or 1024
                }

                11 -> {
                    favoriteInstant = decodeNullableSerializableElement(
                        descriptor,
                        11,
                        InstantIso8601Serializer,
                        favoriteInstant
                    )
                    bitMask0 = bitMask0 or 2048
                }

                else -> throw UnknownFieldException(index)
            }
        }
        endStructure(descriptor)
        // Example: a payload with id, isPro, isNew, name and greetings gives a mask of 1+2+4+8+128
        // = 143. Its low four bits are 15, so decoding passes. Greetings is kept, and the other
        // optional properties become null.
        Chatbot(
            seen1 = bitMask0,
            id = id,
            isPro = isPro,
            isNew = isNew,
            name = name,
            description = description,
            systemMessage = systemMessage,
            colorType = colorType,
            greetings = greetings,
            smallIcon = smallIcon,
            largeIcon = largeIcon,
            image = image,
            favoriteInstant = favoriteInstant
        )
    }
}
