package app.chat.model;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public interface MessageAttachment {
    /**
     * Static holder through which the sealed MessageAttachment serializer is reached.
     */
    @NotNull
    MessageAttachmentCompanion Companion = MessageAttachmentCompanion.INSTANCE;

    String getId();
}
