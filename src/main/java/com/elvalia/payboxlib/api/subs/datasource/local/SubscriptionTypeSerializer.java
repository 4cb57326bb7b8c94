/*
 * Returns NotVerifiedSerializer.INSTANCE directly instead of calling serializer() on a companion
 * object.
 */
package com.elvalia.payboxlib.api.subs.datasource.local;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SubscriptionTypeSerializer {
    @NotNull
    public final KSerializer serializer() {
        return NotVerifiedSerializer.INSTANCE;
    }
}
