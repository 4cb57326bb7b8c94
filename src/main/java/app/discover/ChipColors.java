/*
 * Immutable holder for the chip colors that ChipDefaults.chipColors resolves.
 */
package app.discover;

public final class ChipColors {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;

    /**
     * The argument order puts the selected container third and the disabled container and content
     * fourth and fifth, which differs from the field order.
     */
    public ChipColors(long containerColor, long contentColor, long selectedContainerColor, long disabledContainerColor, long disabledContentColor, long selectedContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
    }
}
