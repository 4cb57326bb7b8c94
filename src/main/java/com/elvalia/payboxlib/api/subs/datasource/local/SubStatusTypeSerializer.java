package com.elvalia.payboxlib.api.subs.datasource.local;

import org.jetbrains.annotations.NotNull;

public final class SubStatusTypeSerializer {
    @NotNull
    public final cj.a_2 serializer() {
        // The cast is needed because lazySerializer is typed as Object.
        return (cj.a_2) ((qh.g) SubStatusType.lazySerializer).getValue();
    }
}
