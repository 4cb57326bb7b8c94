package net.elvalia.analyticslib.eventbox.internal.push;

import org.jetbrains.annotations.NotNull;

import serialization.KSerializer;

public final class PushPayloadCompanion {
    @NotNull
    public final KSerializer serializer() {
        return PushTokenDataSerializer.INSTANCE;
    }
}
