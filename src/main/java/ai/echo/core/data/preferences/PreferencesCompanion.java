/*
 * Supplies the serializer for preferences, returning the shared PreferencesSerializer instance on
 * every call.
 */
package ai.echo.core.data.preferences;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class PreferencesCompanion {
    @NotNull
    public final KSerializer serializer() {
        return PreferencesSerializer.INSTANCE;
    }
}
