/*
 * Supplies the finish reason serializer by returning the shared FinishReasonSerializer instance.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FinishReasonCompanion {
    @NotNull
    public final KSerializer serializer() {
        return FinishReasonSerializer.INSTANCE;
    }
}
