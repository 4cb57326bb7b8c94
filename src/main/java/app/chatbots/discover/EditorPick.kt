/*
 * Holds one editor's pick with six required fields. EditorPickSerializer builds it through the
 * constructor that checks seen.
 */
package app.chatbots.discover

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = EditorPickSerializer::class)
data class EditorPick(
    val id: String,
    val name: String,
    val description: String,
    val image: String,
    val isPro: Boolean,
    val isNew: Boolean,
) {
    // Used by EditorPickSerializer; seen has one bit per decoded element
    constructor(
        seen: Int,
        id: String?,
        name: String?,
        description: String?,
        image: String?,
        isPro: Boolean,
        isNew: Boolean,
    ) : this(
        id = kotlin.run {
            // This check runs first because id is the first argument. A missing element therefore
            // throws the missing-field exception rather than a NullPointerException from a later
            // !!.
            checkSeen(seen)
            id!!
        },
        name = name!!,
        description = description!!,
        image = image!!,
        isPro = isPro,
        isNew = isNew,
    )

    companion object {
        @OptIn(InternalSerializationApi::class)
        private fun checkSeen(seen: Int) {
            // 0x3f covers bits 0 to 5, one per element. For example, seen 0x37, lacking image (bit
            // 3), gives 55 and throws.
            if (63 != (seen and 0x3f)) {
                throwMissingFieldException(seen, 63, EditorPickSerializer.descriptor)
            }
        }
    }
}
