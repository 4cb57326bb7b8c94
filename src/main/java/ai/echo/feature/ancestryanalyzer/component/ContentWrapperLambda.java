/*
 * Defers a call to ChatComponentsKt.ToggleActionButton with a stored modifier, action and enabled
 * flag until Compose invokes it with a Composer.
 */
package ai.echo.feature.ancestryanalyzer.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapperLambda implements Function2 {
    public final Function0 action;
    public final androidx.compose.ui.o modifier;
    public final boolean enabled;

    public ContentWrapperLambda(int flags, androidx.compose.ui.o modifier, Function0 action, boolean enabled) {
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed value comes from the constant 1 on every call, and obj2 is only cast, never
        // read. ToggleActionButton takes the flags and composer first, unlike the other callees in
        // this package.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatComponentsKt.ToggleActionButton(changedFlags, composer, this.modifier, this.action, this.enabled);
        return Unit.INSTANCE;
    }
}
