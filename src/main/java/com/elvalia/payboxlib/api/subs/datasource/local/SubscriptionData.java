package com.elvalia.payboxlib.api.subs.datasource.local;

import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Serializable base type of the locally stored subscription data.
 */
@cj.f_2
public abstract class SubscriptionData {

    @NotNull
    public static final SubscriptionDataCompanion Companion = new SubscriptionDataCompanion();
    // serializer is created on first access
    public static final Object lazySerializer = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SubscriptionData$Companion$1.INSTANCE);

    public abstract String getProductId();

    public abstract String getToken();

    public abstract String getOrderId();

    public abstract Long getPurchaseTime();


    /**
     * Verified data is valid with a positive status code, unverified data with a non-empty token.
     */
    public final boolean isValid() {
        // Checks the concrete subtype first, because each subtype is validated by a different
        // rule.
        if (this instanceof SubscriptionDataVerified) {
            SubscriptionDataVerified it = (SubscriptionDataVerified) this;
            Float mainStatusCode = it.mainStatusCode;

            // A null code counts as invalid; for example 0.0 gives false and 1.0 gives true.
            return mainStatusCode != null && mainStatusCode > 0;
        } else if (this instanceof NotVerified) {
            NotVerified it = (NotVerified) this;
            if (it.invoiceToken != null) {
                String token = it.invoiceToken;

                // Both a null and an empty token give false; "a" gives true.
                return !(token == null || token.length() == 0);
            }

            return false;
        } else {
            // Reached only by a subclass that is neither verified nor NotVerified; such a subclass
            // makes isValid throw.
            throw new NoWhenBranchMatchedException();
        }
    }

}
