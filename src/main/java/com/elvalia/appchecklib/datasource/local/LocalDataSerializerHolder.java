package com.elvalia.appchecklib.datasource.local;

import org.jetbrains.annotations.NotNull;

public final class LocalDataSerializerHolder {
    @NotNull
    public final cj.a_2 serializer() {
        // Always the same shared serializer instance, never a new one per call.
        return AppCheckLocalDataSerializer.INSTANCE;
    }
}
