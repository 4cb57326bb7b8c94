/*
 * Serializable settings for a rate dialog that hold one showPercentage value, defaulting to 100.
 * Equality, hashing and toString all use only that field.
 */
package ai.echo.core.data.remoteconfig;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class RateDialogConfig {

    @NotNull
    public static final RemoteConfigCompanion Companion = new RemoteConfigCompanion();
    public final int showPercentage;

    /**
     * Bit 0 of i marks whether seen was supplied. For example, (0, 40) gives showPercentage 100,
     * while (1, 40) gives 40. Higher bits of i are ignored.
     */
    public RateDialogConfig(int i, int seen) {
        if ((i & 1) == 0) {
            int cnt = 100;
            this.showPercentage = cnt;
        } else {
            int cnt2 = seen;
            this.showPercentage = cnt2;
        }
    }

    public RateDialogConfig() {
        this.showPercentage = 100;
    }

    @Override
    public final boolean equals(Object other) {
        Object obj = other;
        if (this == obj) {
            return true;
        }
        if (!(other instanceof RateDialogConfig)) {
            return false;
        }
        RateDialogConfig that = (RateDialogConfig) obj;
        if (this.showPercentage != that.showPercentage) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same field that equals compares, so equal configs share a hash code.
        return Integer.hashCode(this.showPercentage);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RateDialogConfig(showPercentage=");
        int percentage = this.showPercentage;
        return builder.append(percentage).append(")").toString();
    }
}
