/*
 * Supplies the serializer for attachment upload requests by returning the shared
 * UploadAttachmentRequestSerializer instance.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UploadAttachmentRequestCompanion {
    @NotNull
    public final KSerializer serializer() {
        return UploadAttachmentRequestSerializer.INSTANCE;
    }
}
