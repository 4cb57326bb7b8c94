/*
 * Chatbot holds one bot's profile, and ChatbotSerializer encodes and decodes it element by
 * element. On decoding, the serializer records each element it reads in a bit mask and passes the
 * mask to the seen1 constructor. That constructor checks the required bits and nulls out every
 * optional property whose bit is unset. The companion's childSerializers array supplies the list
 * and Themeable serializers to both paths by the same index.
 */
package app.chat.model

import kotlinx.datetime.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Property order fixes the element indices 0 to 11. ChatbotSerializer, its bit mask and
 * childSerializers all share these indices, so reordering or inserting a property means updating
 * all three.
 */
@Serializable(with = ChatbotSerializer::class)
data class Chatbot(
    val id: String,
    val isPro: Boolean,
    val isNew: Boolean,
    val name: String,
    val description: String?,
    val systemMessage: String?,
    val colorType: Int?,
    val greetings: List<String>?,
    val smallIcon: Themeable<String>?,
    val largeIcon: Themeable<String>?,
    val image: String?,
    val favoriteInstant: Instant?
) {

    // Used when decoding; the first four fields are required, absent optional ones become null.
    constructor(
        seen1: Int,
        id: String?,
        isPro: Boolean,
        isNew: Boolean,
        name: String?,
        description: String?,
        systemMessage: String?,
        colorType: Int?,
        greetings: List<String>?,
        smallIcon: Themeable<String>?,
        largeIcon: Themeable<String>?,
        image: String?,
        favoriteInstant: Instant?
    ) : this(
        id = kotlin.run {
            // Bits 0 to 3 stand for id, isPro, isNew and name. If only id and name arrive, seen1
            // is 1 plus 8 = 9, and 9 and 0xf is 9, not 15, so decoding fails with a missing field
            // error.
            if (15 != (seen1 and 0xf)) {
                @OptIn(InternalSerializationApi::class)
                throwMissingFieldException(seen1, 15, ChatbotSerializer.descriptor)
            }
            // Once bit 0 is set, the serializer has read id as a non-null string, so this unwrap
            // holds. The same reasoning applies to name below.
            id!!
        },
        isPro = isPro,
        isNew = isNew,
        name = name!!,
        description = if ((seen1 and 0x10) == 0) null else description,
        systemMessage = if ((seen1 and 0x20) == 0) null else systemMessage,
        colorType = if ((seen1 and 0x40) == 0) null else colorType,
        greetings = if ((seen1 and 0x80) == 0) null else greetings,
        smallIcon = if ((seen1 and 0x100) == 0) null else smallIcon,
        largeIcon = if ((seen1 and 0x200) == 0) null else largeIcon,
        image = if ((seen1 and 0x400) == 0) null else image,
        favoriteInstant = if ((seen1 and 0x800) == 0) null else favoriteInstant
    )

    companion object {

        // Indexed like the properties. A null entry marks an element whose serializer
        // ChatbotSerializer names directly, while elements 7, 8 and 9 need parameterized
        // serializers.
        val childSerializers =
            arrayOf(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                ListSerializer(String.serializer()),
                Themeable.Companion.serializer(String.serializer()),
                Themeable.Companion.serializer(String.serializer()),
                null,
                null
            )

        // Returns a new Chatbot with every property taken from it except favoriteInstant, which is
        // replaced with the given value, null included.
        fun copy(
            it: Chatbot,
            favoriteInstant: Instant?
        ) = Chatbot(
            id = it.id,
            isPro = it.isPro,
            isNew = it.isNew,
            name = it.name,
            description = it.description,
            systemMessage = it.systemMessage,
            colorType = it.colorType,
            greetings = it.greetings,
            smallIcon = it.smallIcon,
            largeIcon = it.largeIcon,
            image = it.image,
            favoriteInstant = favoriteInstant
        )
    }
}
