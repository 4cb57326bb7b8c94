package com.elvalia.payboxlib.api.subs.datasource.local;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionTypeSerializer {
    @NotNull
    public final cj.a_2 serializer() {
        // Returns the shared NotVerifiedSerializer instance.
        return NotVerifiedSerializer.INSTANCE;
    }
}
