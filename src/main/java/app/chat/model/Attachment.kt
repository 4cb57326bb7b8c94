/*
 * Being sealed, every implementation must be in this package and module, and @SerialName fixes the
 * type name used when it is serialized.
 */
package app.chat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.echo.core.data.model.MessageAttachment.Image")
sealed interface Attachment : MessageAttachment {
    val payload: Any

    val url: String?

    val revisedPrompt: String?
}
