package com.elvalia.payboxlib.api.subs.datasource.local;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionDataCompanion {
    @NotNull
    public final cj.a_2 serializer() {
        return (cj.a_2) ((qh.g) SubscriptionData.lazySerializer).getValue();
    }

    public static NotVerified empty() {
        // Five null fields; 63 is passed as the final constructor argument.
        return new NotVerified(null, null, null, null, null, 63);
    }



}
