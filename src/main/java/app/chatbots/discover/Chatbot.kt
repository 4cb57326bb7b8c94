/*
 * Holds one chatbot entry along with the check ChatbotSerializer depends on when it builds an
 * entry from decoded data. The serializer fills nullable locals and records each decoded element
 * as a bit in seen. It then calls the secondary constructor, which verifies that every required
 * bit is set before it unwraps the values.
 */
package app.chatbots.discover

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ChatbotSerializer::class)
data class Chatbot(
    val id: String,
    val name: String,
    val isPro: Boolean,
    val isNew: Boolean,
    val description: String? = null,
    val systemMessage: String? = null,
    val colorType: Int? = null,
    val greetings: List<String>,
    val icons: Icons? = null,
    val image: String? = null,
) {
    // Used by ChatbotSerializer; seen has one bit per decoded element, optional ones left unseen become null
    constructor(
        seen: Int,
        id: String?,
        name: String?,
        isPro: Boolean,
        isNew: Boolean,
        description: String?,
        systemMessage: String?,
        colorType: Int?,
        greetings: List<String>?,
        icons: Icons?,
        image: String?,
    ) : this(
        id = kotlin.run {
            // This runs before any !! because id is the first argument. A missing name or
            // greetings therefore raises the missing-field exception naming the absent elements,
            // not a NullPointerException.
            checkSeen(seen)
            id!!
        },
        name = name!!,
        isPro = isPro,
        isNew = isNew,
        description = if ((seen and 0x10) == 0) null else description,
        systemMessage = if ((seen and 0x20) == 0) null else systemMessage,
        colorType = if ((seen and 0x40) == 0) null else colorType,
        greetings = greetings!!,
        icons = if ((seen and 0x100) == 0) null else icons,
        image = if ((seen and 0x200) == 0) null else image,
    )

    companion object {
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            ListSerializer(String.serializer()),
            null,
            null,
        )

        @OptIn(InternalSerializationApi::class)
        private fun checkSeen(seen: Int) {
            // 0x8f keeps bits 0 to 3 and bit 7: the required id, name, is_pro, is_new and
            // greetings. For example, seen 0x0f (greetings absent) masks to 15, not 143, so the
            // check throws.
            if (143 != (seen and 0x8f)) {
                throwMissingFieldException(seen, 143, ChatbotSerializer.descriptor)
            }
        }
    }
}
