package app.chat.model

import codegen.MissingFieldErrors
import codegen.StringValueSerializer
import serial.SerializableModel

/**
 * Compact chatbot summary; unlike Chatbot, it has no optional elements.
 */
@SerializableModel
data class ChatbotInfo(
    val id: String,
    val name: String,
    val icon: ChatbotImage?,
    val image: String?,
    val isPro: Boolean
) {

    // Used when decoding; every field is required.
    constructor(
        seen1: Int,
        id: String?,
        name: String?,
        icon: ChatbotImage?,
        image: String?,
        isPro: Boolean
    ) : this(
        id = run {
            // 31 is 0x1f, all five fields; e.g. seen1 = 0x17 lacks bit 8 (image) and fails even if
            // image would be null.
            if (31 != (seen1 and 0x1f)) {
                MissingFieldErrors.raise(seen1, 31, ChatbotInfoSerializer.descriptor)
            }
            id!!
        },
        name = name!!,
        icon = icon,
        image = image,
        isPro = isPro
    )

    companion object {

        // Only index 2 (icon) needs a dedicated serializer; the rest use the built-in ones.
        val childSerializers =
            arrayOf(null, null, ChatbotImage.serializer(StringValueSerializer), null, null)
    }
}
