/*
 * Captures the eleven inputs of PaywallComponents.PurchaseContent plus a flags int. When called
 * with a composer, it calls PurchaseContent with them in constructor order.
 */
package ai.echo.core.ui.component;

import ai.echo.config.EchoAppConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TitledFieldContent implements Function2 {

    public final String title;
    public final String value;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final String hint;
    public final boolean enabled;
    public final androidx.compose.ui.platform.UriHandler focusManager;
    public final EchoAppConfig config;
    public final PaywallViewModel2 colors;
    public final boolean singleLine;

    public final androidx.compose.runtime.internal.a_2 icon;
    /**
     * Passed on with its lowest bit set, so 2 goes in as 3.
     */
    public final int flags;

    public TitledFieldContent(String title, String value, Function0 onClick, androidx.compose.ui.Modifier modifier, String hint, boolean enabled, androidx.compose.ui.platform.UriHandler focusManager, EchoAppConfig config, PaywallViewModel2 colors, boolean singleLine, androidx.compose.runtime.internal.a_2 icon, int flags) {
        this.title = title;
        this.value = value;
        this.onClick = onClick;
        this.modifier = modifier;
        this.hint = hint;
        this.enabled = enabled;
        this.focusManager = focusManager;
        this.config = config;
        this.colors = colors;
        this.singleLine = singleLine;
        this.icon = icon;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a j_2. The Integer cast on the second argument throws if it is null or of
        // another type, and its value is not read further.
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;


        ((Integer) obj2).getClass();
        int changedFlags = androidx.compose.runtime.v_2.d0(flags | 1);
        // The local holds the same reference as the field, and it is what the call below receives.
        Function0 onClick = this.onClick;
        // The argument order must match PurchaseContent's parameter list. The three String values,
        // and several of the booleans, could be swapped without a compile error.
        PaywallComponents.PurchaseContent(
                title,
                value,
                onClick,
                modifier,
                hint,
                enabled,
                focusManager,
                config,
                colors,
                singleLine,
                icon,
                composer,
                changedFlags
        );
        return Unit.INSTANCE;
    }
}
