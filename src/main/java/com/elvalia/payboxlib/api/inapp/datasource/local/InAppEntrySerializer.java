package com.elvalia.payboxlib.api.inapp.datasource.local;

import org.jetbrains.annotations.NotNull;

public final  class InAppEntrySerializer {

    @NotNull
    public final cj.a_2 serializer() {
        // Returns the shared InAppProductVerifyLookUpDataSerializer instance.
        return InAppProductVerifyLookUpDataSerializer.instance;
    }
}
