/*
 * Holds four icon image strings, in large and small sizes with dark and light variants.
 * IconsSerializer builds it through the constructor that first checks seen.
 */
package app.chatbots.discover

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = IconsSerializer::class)
data class Icons(
    val largeDark: String,
    val largeLight: String,
    val smallDark: String,
    val smallLight: String,
) {
    // Used by IconsSerializer; seen has one bit per decoded element
    constructor(
        seen: Int,
        largeDark: String?,
        largeLight: String?,
        smallDark: String?,
        smallLight: String?,
    ) : this(
        largeDark = kotlin.run {
            // This runs first, so a missing icon raises the missing-field exception rather than a
            // NullPointerException.
            checkSeen(seen)
            largeDark!!
        },
        largeLight = largeLight!!,
        smallDark = smallDark!!,
        smallLight = smallLight!!,
    )

    companion object {
        @OptIn(InternalSerializationApi::class)
        private fun checkSeen(seen: Int) {
            // 0xf covers bits 0 to 3, one per icon. For example, seen 0x7, lacking small_light,
            // masks to 7 and throws.
            if (15 != (seen and 0xf)) {
                throwMissingFieldException(seen, 15, IconsSerializer.descriptor)
            }
        }
    }
}
