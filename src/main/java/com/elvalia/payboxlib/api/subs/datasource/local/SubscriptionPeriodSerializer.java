/*
 * Returns SubscriptionDataVerified's companion serializer as a raw KSerializer, so its element
 * type is not visible to callers.
 */
package com.elvalia.payboxlib.api.subs.datasource.local;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final  class SubscriptionPeriodSerializer {
    @NotNull
    public final KSerializer serializer() {
        // Returns the shared SubscriptionDataVerified serializer.
        return SubscriptionDataVerified.Companion.serializer();
    }

}
