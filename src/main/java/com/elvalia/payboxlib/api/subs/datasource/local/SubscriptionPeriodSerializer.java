package com.elvalia.payboxlib.api.subs.datasource.local;

import org.jetbrains.annotations.NotNull;

public final  class SubscriptionPeriodSerializer {
    @NotNull
    public final cj.a_2 serializer() {
        // Returns the shared SubscriptionDataVerifiedSerializer instance.
        return SubscriptionDataVerifiedSerializer.INSTANCE;
    }

}
