package ai.echo.core.ui.component;


/**
 * Value holder for the time left on a special offer.
 */
public final class SpecialOfferState {
    public final long remainingDuration;

    public SpecialOfferState(long j) {
        this.remainingDuration = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpecialOfferState)) {
            return false;
        }
        long j = ((SpecialOfferState) obj).remainingDuration;
        // Equality and hash depend only on remainingDuration; the lookup above them has no effect
        // on the result.
        return this.remainingDuration == j;
    }

    public final int hashCode() {
        return Long.hashCode(this.remainingDuration);
    }

    public final String toString() {
        // The duration is formatted by li.a_2.k rather than printed as a raw long.
        return androidx.navigation.g0_2.C("SpecialOfferState(remainingDuration=", li.a_2.k(this.remainingDuration), ")");
    }
}
