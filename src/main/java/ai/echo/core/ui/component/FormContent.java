/*
 * Captures every argument of PaywallComponentsKt.FormSection and replays them when invoked with a
 * composer, so the form can be rendered later from a two-argument callback. There is no kind
 * switch. Each invocation makes the same single call with the stored values, adding only the
 * composer and an int derived from changed.
 */
package ai.echo.core.ui.component;

public final class FormContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final String placeholder;
    public final boolean enabled;
    public final boolean singleLine;
    public final androidx.compose.ui.platform.UriHandler platformHandler;
    public final ai.echo.config.EchoAppConfig config;
    public final PaywallViewModel2 state;
    public final boolean readOnly;
    public final androidx.compose.runtime.internal.a_2 content;
    public final int changed;
    public final int flags;

    /**
     * Parameter order matters. str, str2 and str3 land in title, subtitle and placeholder. z, z2
     * and z3 land in enabled, singleLine and readOnly. i becomes changed and i2 becomes flags, and
     * mixing these up passes them to the wrong FormSection slots.
     */
    public FormContent(String str, String str2, kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, String str3, boolean z, boolean z2, androidx.compose.ui.platform.UriHandler platformHandler, ai.echo.config.EchoAppConfig appConfig, PaywallViewModel2 paywallViewModel2, boolean z3, androidx.compose.runtime.internal.a_2 composableLambda, int i, int i2) {
        title = str;
        subtitle = str2;
        onClick = function0;
        this.modifier = modifier;
        placeholder = str3;
        enabled = z;
        singleLine = z2;
        this.platformHandler = platformHandler;
        config = appConfig;
        state = paywallViewModel2;
        readOnly = z3;
        content = composableLambda;
        changed = i;
        flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer scope = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed is combined with 1 and passed through d0. flags goes to FormSection
        // unchanged as the final argument, after the composer and this derived value.
        int updatedFlags = androidx.compose.runtime.v_2.d0(changed | 1);
        String title = this.title;
        androidx.compose.runtime.internal.a_2 content = this.content;
        int flags = this.flags;
        PaywallComponentsKt.FormSection(title, subtitle, onClick, modifier, placeholder, enabled, singleLine, platformHandler, config, state, readOnly, content, scope, updatedFlags, flags);
        return kotlin.Unit.INSTANCE;
    }
}
