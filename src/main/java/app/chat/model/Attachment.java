package app.chat.model;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public interface Attachment extends MessageAttachment {
    /**
     * Static holder through which the sealed Attachment serializer is reached.
     */
    @NotNull
    ImageCompanion Companion = ImageCompanion.INSTANCE;

    Object getPayload();

    String getUrl();
}
