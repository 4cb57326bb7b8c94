/*
 * Returns InAppProductDataItem's companion serializer as a raw KSerializer, so its element type is
 * not visible to callers.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final  class ReceiptDataSerializer {

    @NotNull
    public final KSerializer serializer() {
        // Returns the shared InAppProductDataItem serializer.
        return InAppProductDataItem.Companion.serializer();
    }
}
