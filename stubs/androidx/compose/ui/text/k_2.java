// Not a library: the minifier's name k_2 for the switch map of Html.android.kt (Html_androidKt$WhenMappings,
// a synthetic class javac cannot name): Layout.Alignment's ordinal to its case in AlignmentSpan.toParagraphStyle,
// the same values as the library's (NORMAL 1, CENTER 2, OPPOSITE 3, others 0).
package androidx.compose.ui.text;

import android.text.Layout;

public final class k_2 {
    public static final int[] $SwitchMap$android$text$Layout$Alignment = new int[Layout.Alignment.values().length];

    static {
        $SwitchMap$android$text$Layout$Alignment[Layout.Alignment.ALIGN_NORMAL.ordinal()] = 1;
        $SwitchMap$android$text$Layout$Alignment[Layout.Alignment.ALIGN_CENTER.ordinal()] = 2;
        $SwitchMap$android$text$Layout$Alignment[Layout.Alignment.ALIGN_OPPOSITE.ordinal()] = 3;
    }

    private k_2() {
    }
}
