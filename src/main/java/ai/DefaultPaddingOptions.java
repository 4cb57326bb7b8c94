/*
 * Fixes a pair of padding flags in a final PaddingOptions subclass.
 */
package ai;

public final class DefaultPaddingOptions extends PaddingOptions {
    public DefaultPaddingOptions(boolean omitPadding, boolean requirePadding) {
        super(omitPadding, requirePadding);
    }
}
