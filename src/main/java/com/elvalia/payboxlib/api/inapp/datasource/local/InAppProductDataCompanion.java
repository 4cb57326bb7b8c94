package com.elvalia.payboxlib.api.inapp.datasource.local;

import org.jetbrains.annotations.NotNull;

public final class InAppProductDataCompanion  {

    @NotNull
    public final cj.a_2 serializer() {
        // The cast is needed because lazySerializer is declared as Object; the first call builds
        // the serializer.
        return (cj.a_2) ((qh.g) InAppProductData.lazySerializer).getValue();
    }


    /**
     * Every call returns a new NotVerified with both fields null.
     */
    public static NotVerified empty() {
        return new NotVerified(null, null);
    }
}
