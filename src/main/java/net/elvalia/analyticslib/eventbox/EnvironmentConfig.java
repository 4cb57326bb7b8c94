/*
 * Immutable value holding only a debug flag. Two instances are equal exactly when their flags
 * match, and the hash is the flag's own Boolean hash.
 */
package net.elvalia.analyticslib.eventbox;

public final class EnvironmentConfig {
    public final boolean isDebug;

    public EnvironmentConfig(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnvironmentConfig)) {
            return false;
        }
        return this.isDebug == ((EnvironmentConfig) obj).isDebug;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isDebug);
    }

    public final String toString() {
        return "EnvironmentConfig(isDebug=" + this.isDebug + ")";
    }
}
