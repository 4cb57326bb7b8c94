/*
 * Captures every argument of PaywallComponentsKt.MainDestinationScaffold and replays them when
 * called with a composer. This lets the scaffold be called again later with identical inputs.
 */
package ai.echo.core.ui.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MainDestinationContent implements Function2 {

    public final boolean enabled;
    public final Function0 onNavigate;
    public final Function0 onBack;
    public final MainDestination destination;
    public final Function1 onAction;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.runtime.internal.a_2 content;
    /**
     * Bit flags from the original call. invoke passes them to androidx.compose.runtime.v_2.d0 with
     * the lowest bit set, so 4 becomes 5 and 5 stays 5.
     */
    public final int flags;

    public MainDestinationContent(boolean enabled, Function0 onNavigate, Function0 onBack, MainDestination destination, Function1 onAction, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.a_2 content, int flags) {
        this.enabled = enabled;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.destination = destination;
        this.onAction = onAction;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {


        // The cast requires obj to be a j_2. The intValue call below throws on a null second
        // argument, but its result is not read.
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).intValue();

        PaywallComponentsKt.MainDestinationScaffold(
                this.enabled,
                onNavigate,
                onBack,
                destination,
                onAction,
                modifier,
                content,
                composer,

                androidx.compose.runtime.v_2.d0(flags | 1)


                );


        return Unit.INSTANCE;
    }
}
