// Not a library: the minifier's name n for constraintlayout-compose's ToolingUtilsKt; b is
// DesignInfoDataKey, the semantics key behind SemanticsPropertyReceiver.designInfoProvider.
package androidx.constraintlayout.compose;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class n {
    /** DesignInfoDataKey */
    public static final SemanticsPropertyKey<DesignInfoProvider> b = ToolingUtilsKt.getDesignInfoDataKey();

    private n() {
    }
}
