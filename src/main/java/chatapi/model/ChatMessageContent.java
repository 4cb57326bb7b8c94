/*
 * Polymorphic base type for message content. In JSON a "type" field selects the concrete variant,
 * and Companion exposes the sealed serializer.
 */
package chatapi.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonClassDiscriminator;

import org.jetbrains.annotations.NotNull;

@Serializable
@JsonClassDiscriminator(discriminator = "type")
public interface ChatMessageContent {
    @NotNull
    public static final ChatMessageContentCompanion Companion = ChatMessageContentCompanion.INSTANCE;
}
