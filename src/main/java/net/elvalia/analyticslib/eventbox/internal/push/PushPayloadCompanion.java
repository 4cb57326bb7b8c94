/*
 * Supplies the serializer for push token data, always the shared PushTokenDataSerializer instance.
 */
package net.elvalia.analyticslib.eventbox.internal.push;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class PushPayloadCompanion {
    @NotNull
    public final KSerializer serializer() {
        return PushTokenDataSerializer.INSTANCE;
    }
}
