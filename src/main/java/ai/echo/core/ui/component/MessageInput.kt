package ai.echo.core.ui.component

import kotlinx.serialization.Serializable

/**
 * speechType has a default, so input without that key still decodes to null.
 */
@Serializable
data class MessageInput(
    val value: String,
    val updatedBy: UpdatedBy,
    val speechType: SpeechType? = null,
) {
    @Serializable
    enum class UpdatedBy {
        USER,
        SYSTEM,
    }

    @Serializable
    enum class SpeechType {
        NONE,
        NORMAL,
        MAX,
    }
}
