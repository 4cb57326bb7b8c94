/*
 * Two unrelated static helpers: one starts a vector path, the other performs one step of a hash
 * chain.
 */
package util;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Small helpers that the shrinker pulled out of several callers into one class.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * Starts a vector path at (x, y): a new path builder whose first node is a move to that point.
     */
    public static PathBuilder moveTo(float x, float y) {
        return new PathBuilder().moveTo(x, y);
    }

    /**
     * One step of a 31-based hash chain: adds the hash of [value] (a packed colour) to [hash] and
     * multiplies the sum by [multiplier], so the next field's hash can be added after it.
     */
    public static int combine(int hash, int multiplier, long value) {
        // Example: hash 0, multiplier 31 and value 5 give (0 + 5) * 31 = 155; int overflow wraps
        // without error.
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
