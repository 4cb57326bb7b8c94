/*
 * Supplies the serializer for country estimation by returning the shared
 * CountryEstimationSerializer instance.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CountryEstimationCompanion {
    @NotNull
    public final KSerializer serializer() {
        return CountryEstimationSerializer.INSTANCE;
    }
}
