package com.elvalia.payboxlib.api.inapp.datasource.local;

import org.jetbrains.annotations.NotNull;

public final class PurchaseDataSerializer {
    @NotNull
    public final cj.a_2 serializer() {
        // Returns the shared NotVerifiedSerializer instance on every call.
        return NotVerifiedSerializer.INSTANCE;
    }

}
