package com.elvalia.payboxlib.api.inapp.datasource.local;

import org.jetbrains.annotations.NotNull;

public final  class ProductDataSerializer {

    @NotNull
    public final cj.a_2 serializer() {
        // Returns the shared VerifiedSerializer instance on every call.
        return VerifiedSerializer.instance;
    }
}
