/*
 * Serializable wrapper around a single int. equals compares only value and hashCode returns the
 * int itself, so N(3) equals another N(3) and hashes to 3. Companion supplies IntValueSerializer.
 */
package chatapi.model;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class N {
    @NotNull
    public static final NCompanion Companion = new NCompanion();

    public final int value;

    public N(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof N) {
            N other = (N) obj;
            return value == other.value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "N(value=" + value + ")";
    }
}
