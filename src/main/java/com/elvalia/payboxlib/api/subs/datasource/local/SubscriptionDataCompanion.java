/*
 * Supplies SubscriptionData's companion serializer, and an empty() factory that builds a new
 * NotVerified with all six constructor arguments null on every call.
 */
package com.elvalia.payboxlib.api.subs.datasource.local;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SubscriptionDataCompanion {
    @NotNull
    public final KSerializer serializer() {
        return SubscriptionData.Companion.serializer();
    }

    public static NotVerified empty() {
        // Every field null.
        return new NotVerified(null, null, null, null, null, null);
    }



}
