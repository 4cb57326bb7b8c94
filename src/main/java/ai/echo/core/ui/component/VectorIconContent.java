/*
 * Defers an icon row as a two-argument composable callback holding an ImageVector, a content
 * description and a modifier. invoke() drops the second argument and forwards these, with the
 * first argument as a j_2, to ChatComponents.PaywallFeatureRow for caseIndex 0 or to
 * FeedbackIcons.FeedbackIcon for any other index.
 */
package ai.echo.core.ui.component;

import feedback.FeedbackIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VectorIconContent implements Function2 {
    public final int caseIndex;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String contentDescription;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * Parameter order picks the case: icon first yields index 1, the feedback icon. The trailing
     * int is not read.
     */
    public VectorIconContent(androidx.compose.ui.graphics.vector.ImageVector icon, String contentDescription, androidx.compose.ui.Modifier modifier, int i) {
        this.caseIndex = 1;
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                androidx.compose.runtime.j_2 composerScope = (androidx.compose.runtime.j_2) obj;
                ((Number) obj2).intValue();
                // Both targets take the d0 value and the composer first, then the modifier, icon
                // and description in that order.
                ChatComponents.PaywallFeatureRow(androidx.compose.runtime.v_2.d0(1), composerScope, this.modifier, this.icon, this.contentDescription);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.j_2 composerScope2 = (androidx.compose.runtime.j_2) obj;
                ((Number) obj2).intValue();
                FeedbackIcons.FeedbackIcon(androidx.compose.runtime.v_2.d0(1), composerScope2, this.modifier, this.icon, this.contentDescription);
                return Unit.INSTANCE;
        }
    }

    /**
     * Description first yields index 0, the paywall feature row.
     */
    public VectorIconContent(String contentDescription, androidx.compose.ui.graphics.vector.ImageVector icon, androidx.compose.ui.Modifier modifier, int i) {
        this.caseIndex = 0;
        this.contentDescription = contentDescription;
        this.icon = icon;
        this.modifier = modifier;
    }
}
