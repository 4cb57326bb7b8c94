/*
 * Holds two padding flags, omit and require, and rejects any instance that sets both.
 */
package ai;

public class PaddingOptions {
    public static final DefaultPaddingOptions DEFAULT;

    static {
        new PaddingOptions(true, false);
        new PaddingOptions(false, true);
        DEFAULT = new DefaultPaddingOptions(false, false);
    }

    public final boolean omitPadding;
    public final boolean requirePadding;

    public PaddingOptions(boolean omitPadding, boolean requirePadding) {
        this.omitPadding = omitPadding;
        this.requirePadding = requirePadding;
        // The two flags exclude each other, so true/true throws, while false/false, as used by
        // DEFAULT, is accepted.
        if (omitPadding && requirePadding) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
