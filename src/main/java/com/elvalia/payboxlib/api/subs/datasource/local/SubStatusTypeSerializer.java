/*
 * Returns the serializer from SubStatusType's companion object, typed as a raw KSerializer with no
 * type argument.
 */
package com.elvalia.payboxlib.api.subs.datasource.local;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SubStatusTypeSerializer {
    @NotNull
    public final KSerializer serializer() {
        return SubStatusType.Companion.serializer();
    }
}
