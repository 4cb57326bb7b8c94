/*
 * Returns SuggestionSerializer.INSTANCE as the serializer that kotlinx.serialization uses for
 * suggestions.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SuggestionCompanion {
    @NotNull
    public final KSerializer serializer() {
        return SuggestionSerializer.INSTANCE;
    }
}
