package com.elvalia.payboxlib.api.subs.datasource.local;

import org.jetbrains.annotations.NotNull;

public final  class SubscriptionItemSerializer {
    @NotNull
    public final cj.a_2 serializer() {
        // Returns the shared SubscriptionVerifyLookUpDataSerializer instance.
        return SubscriptionVerifyLookUpDataSerializer.INSTANCE;
    }
}
