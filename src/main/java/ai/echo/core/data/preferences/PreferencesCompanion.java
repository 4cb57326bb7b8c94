package ai.echo.core.data.preferences;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Hands out the serializer for preferences data.
 */
public final class PreferencesCompanion {
    @NotNull
    public final Serializer serializer() {
        return PreferencesSerializer.INSTANCE;
    }
}
