// Not a library: the minifier's name k1_2 for ui's InspectableValueKt; a is NoInspectorInfo, the
// inspector info of modifiers that give none.
package androidx.compose.ui.platform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class k1_2 {
    private k1_2() {
    }

    /** NoInspectorInfo */
    public static final Function1<InspectorInfo, Unit> a = InspectableValueKt.getNoInspectorInfo();
}
