/*
 * Supplies the signed URL response serializer by returning the shared SignedUrlResponseSerializer
 * instance.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SignedUrlResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return SignedUrlResponseSerializer.INSTANCE;
    }
}
