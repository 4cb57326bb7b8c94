package com.elvalia.payboxlib.api.inapp.datasource.local;

import org.jetbrains.annotations.NotNull;

public final  class ReceiptDataSerializer {

    @NotNull
    public final cj.a_2 serializer() {
        // Returns the shared InAppProductDataItemSerializer instance.
        return InAppProductDataItemSerializer.instance;
    }
}
