/*
 * Immutable four-sided integer insets with value equality, a per-side maximum, and conversion to
 * and from android.graphics.Insets. create() returns the shared NONE instance whenever all four
 * sides are zero, so all-zero results of max() and fromInsets() reuse it. Because equals compares
 * values, callers need not rely on that identity.
 */
package app.color;

import android.graphics.Insets;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

public final class EdgeInsets {
    public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || EdgeInsets.class != other.getClass()) {
            return false;
        }
        EdgeInsets that = (EdgeInsets) other;
        // Two instances are equal only when all four sides match.
        if (this.bottom != that.bottom || this.left != that.left || this.right != that.right) {
            return false;
        }
        return this.top == that.top;
    }

    @Override
    public final int hashCode() {
        // Combines the sides in left, top, right, bottom order with factor 31; for example (1, 2,
        // 3, 4) hashes to 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    /**
     * Takes the larger value on each side; for example (4, 0, 0, 8) and (0, 2, 0, 6) give (4, 2,
     * 0, 8).
     */
    public static EdgeInsets max(EdgeInsets a, EdgeInsets b) {
        return create(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public static EdgeInsets create(int left, int top, int right, int bottom) {
        // All-zero input returns the shared NONE instance instead of allocating a new one.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromInsets(Insets i) {
        return create(i.left, i.top, i.right, i.bottom);
    }

    public final Insets toInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Insets{left=").append(this.left).append(", top=").append(this.top).append(", right=").append(this.right).append(", bottom=");
        return a_2.k(builder, this.bottom, '}');
    }
}
