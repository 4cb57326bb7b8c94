package com.elvalia.payboxlib.api.inapp.datasource.local;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final  class ProductDataSerializer {

    @NotNull
    public final KSerializer serializer() {
        // Returns the shared Verified serializer on every call.
        return Verified.Companion.serializer();
    }
}
