/*
 * Supplies InAppProductData's companion serializer, and an empty() factory that builds a new
 * NotVerified with both constructor arguments null on every call.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class InAppProductDataCompanion  {

    @NotNull
    public final KSerializer serializer() {
        return InAppProductData.Companion.serializer();
    }


    public static NotVerified empty() {
        return new NotVerified(null, null);
    }
}
