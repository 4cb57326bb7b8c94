package com.elvalia.payboxlib.api.inapp.datasource.local;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PurchaseDataSerializer {
    @NotNull
    public final KSerializer serializer() {
        // Returns the shared NotVerified serializer on every call.
        return NotVerified.Companion.serializer();
    }

}
