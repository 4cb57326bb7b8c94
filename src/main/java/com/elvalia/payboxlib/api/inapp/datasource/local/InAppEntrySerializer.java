/*
 * Returns the object held in InAppProductVerifyLookUpDataSerializer.INSTANCE, typed as a raw
 * KSerializer with no type argument.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final  class InAppEntrySerializer {

    @NotNull
    public final KSerializer serializer() {
        return InAppProductVerifyLookUpDataSerializer.INSTANCE;
    }
}
