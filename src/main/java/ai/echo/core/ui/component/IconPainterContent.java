/*
 * Draws the stored ImageVector through r_2.b with no content description, as content for a
 * composable slot. caseIndex 0 adds a modifier built from j1_2.h and b_2.o, while any other index
 * passes none.
 */
package ai.echo.core.ui.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconPainterContent implements Function2 {
    public final int caseIndex;
    public final androidx.compose.ui.graphics.vector.ImageVector painter;

    public IconPainterContent(androidx.compose.ui.graphics.vector.ImageVector painter, int i) {
        this.caseIndex = i;
        this.painter = painter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.graphics.vector.ImageVector icon;
        androidx.compose.ui.Modifier iconModifier;
        switch (this.caseIndex) {
            case 0:
                androidx.compose.runtime.Composer composerScope = (androidx.compose.runtime.Composer) obj;
                // When the low two bits of the second argument equal 2 and the Composer reports it
                // is skipping, the icon call is left out and skipToGroupEnd closes the group, so
                // nothing is drawn anew in that pass.
                if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.Composer) composerScope).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composerScope).skipToGroupEnd();
                } else {
                    iconModifier = androidx.compose.foundation.layout.j1_2.h(androidx.compose.foundation.layout.b_2.o(androidx.compose.ui.Modifier.Companion, 2), 12);
                    androidx.compose.material3.r_2.b(this.painter, null, iconModifier, 0L, composerScope, 432, 8);
                }
                return Unit.INSTANCE;
            default:
                // Uses the same skip rule as case 0, and serves every index except 0.
                androidx.compose.runtime.Composer composerScope2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.Composer) composerScope2).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composerScope2).skipToGroupEnd();
                } else {
                    icon = this.painter;
                    androidx.compose.material3.r_2.b(icon, null, null, 0L, composerScope2, 48, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
