/*
 * Returns the serializer that the AppCheckLocalData companion object provides, for callers that
 * need it outside that type.
 */
package com.elvalia.appchecklib.datasource.local;

import org.jetbrains.annotations.NotNull;

public final class LocalDataSerializerHolder {
    @NotNull
    public final kotlinx.serialization.KSerializer<AppCheckLocalData> serializer() {
        return AppCheckLocalData.Companion.serializer();
    }
}
