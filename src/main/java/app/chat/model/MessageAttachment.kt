/*
 * Sealed base for message attachments, each with an id, serialized polymorphically.
 */
package app.chat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.echo.core.data.model.MessageAttachment")
sealed interface MessageAttachment {
    val id: String
}
