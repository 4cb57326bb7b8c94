/*
 * Renders the force-update dialog text as a singleton two-argument function. The text is read from
 * a string resource, spans the full width, and is styled with text style f_2(3).
 */
package ai.echo.feature.forceupdate;

import androidx.compose.foundation.layout.j1_2;
import androidx.compose.material3.o0_2;
import androidx.compose.runtime.j_2;
import androidx.compose.ui.l_2;

import di.n;

import kotlin.Unit;

public final class ForceUpdateDialogContent
implements n {
    public static final ForceUpdateDialogContent INSTANCE = new ForceUpdateDialogContent();

    @Override
    public final Object invoke(Object object, Object object2) {
        j_2 composer = (j_2) object;
        androidx.compose.runtime.n composerImpl;
        // Skips drawing only when the flags' low two bits equal 2 and A() returns true. For
        // example, flags 6 give 6 & 3 = 2, so A() is checked; flags 3 give 3, so the text is
        // drawn.
        if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.n) composer).A()) {
            composerImpl.N();
        } else {
            // The resource id is resolved through ei.a_2.b0 using the current composer.
            o0_2.b(ei.a_2.b0(d0.b_2.force_update_dialog_text, composer), j1_2.c(l_2.b, 1.0F), 0L, 0L, null, null, null, 0L, null, new androidx.compose.ui.text.style.f_2(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130556);
        }
        return Unit.INSTANCE;
    }
}
