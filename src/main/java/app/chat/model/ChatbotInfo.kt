/*
 * ChatbotInfo is a short form of a bot, encoded and decoded by ChatbotInfoSerializer. Its seen1
 * constructor accepts decoded values only when all five element bits are set.
 */
package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ChatbotInfoSerializer::class)
data class ChatbotInfo(
    val id: String,
    val name: String,
    val icon: Themeable<String>?,
    val image: String?,
    val isPro: Boolean
) {

    // Used when decoding; every field is required.
    constructor(
        seen1: Int,
        id: String?,
        name: String?,
        icon: Themeable<String>?,
        image: String?,
        isPro: Boolean
    ) : this(
        id = kotlin.run {
            // Nullable fields still count here. A payload without image gives seen1 = 1 + 2 + 4 +
            // 16 = 23, which fails against 31.
            if (31 != (seen1 and 0x1f)) {
                @OptIn(InternalSerializationApi::class)
                throwMissingFieldException(seen1, 31, ChatbotInfoSerializer.descriptor)
            }
            id!!
        },
        name = name!!,
        icon = icon,
        image = image,
        isPro = isPro
    )

    companion object {

        val childSerializers =
            arrayOf(null, null, Themeable.Companion.serializer(String.serializer()), null, null)
    }
}
