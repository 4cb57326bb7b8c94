/*
 * Immutable value holding six colors, stored as long, for a button's normal, pressed and disabled
 * states, with equals, hashCode and toString covering all six. ButtonDefaults builds instances,
 * and the button wrappers carry them into the composables they call.
 */
package app.discover;

import androidx.compose.ui.graphics.x_2Kt;
import androidx.navigation.g0_2;
import util.ListUtils;

public final class ButtonColors {
    public final long containerColor;
    public final long contentColor;
    public final long pressedContainerColor;
    public final long pressedContentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;

    /**
     * Arguments are stored exactly in the order given, so a caller that swaps two longs gets no
     * error, only wrong colors.
     */
    public ButtonColors(long containerColor, long contentColor, long pressedContainerColor, long pressedContentColor, long disabledContainerColor, long disabledContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.pressedContainerColor = pressedContainerColor;
        this.pressedContentColor = pressedContentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares the six colors pairwise through x_2Kt.c in field order and stops at the first
        // pair that fails; any other type, including null, is unequal.
        if (this == o) return true;
        if (!(o instanceof ButtonColors)) return false;
        ButtonColors that = (ButtonColors) o;
        if (!x_2Kt.c(this.containerColor, that.containerColor)) return false;
        if (!x_2Kt.c(this.contentColor, that.contentColor)) return false;
        if (!x_2Kt.c(this.pressedContainerColor, that.pressedContainerColor)) return false;
        if (!x_2Kt.c(this.pressedContentColor, that.pressedContentColor)) return false;
        if (!x_2Kt.c(this.disabledContainerColor, that.disabledContainerColor)) return false;
        if (!x_2Kt.c(this.disabledContentColor, that.disabledContentColor)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int i = x_2Kt.i;
        // Starts from Long.hashCode(containerColor) times 31, folds the next four colors in with
        // ListUtils.combine and multiplier 31, then adds Long.hashCode(disabledContentColor) with
        // no final multiply. For a containerColor of 0x0000000100000002, Long.hashCode gives 1 ^ 2
        // = 3, so the start value is 93. Equal instances must hash alike, so a color added to
        // equals must be added here too.
        int hash = Long.hashCode(this.containerColor);
        int result = hash * 31;
        int result2 = ListUtils.combine(result, 31, this.contentColor);
        int result3 = ListUtils.combine(result2, 31, this.pressedContainerColor);
        int result4 = ListUtils.combine(result3, 31, this.pressedContentColor);
        int result5 = ListUtils.combine(result4, 31, this.disabledContainerColor);
        return Long.hashCode(this.disabledContentColor) + result5;
    }

    @Override
    public final String toString() {
        // Each color is first turned into text by x_2Kt.i; the label strings handed to g0_2.w,
        // g0_2.z and append name the six colors in field order, opening with Colors( and closing
        // with ).
        String containerColorText = x_2Kt.i(this.containerColor);
        String contentColorText = x_2Kt.i(this.contentColor);
        String pressedContainerColorText = x_2Kt.i(this.pressedContainerColor);
        String pressedContentColorText = x_2Kt.i(this.pressedContentColor);
        String disabledContainerColorText = x_2Kt.i(this.disabledContainerColor);
        String disabledContentColorText = x_2Kt.i(this.disabledContentColor);
        StringBuilder builder = g0_2.w("Colors(containerColor=", containerColorText, ", contentColor=", contentColorText, ", pressedContainerColor=");
        g0_2.z(builder, pressedContainerColorText, ", pressedContentColor=", pressedContentColorText, ", disabledContainerColor=");
        builder.append(disabledContainerColorText);
        builder.append(", disabledContentColor=");
        builder.append(disabledContentColorText);
        builder.append(")");
        return builder.toString();
    }
}
