/*
 * Captures every argument of a ConversationMenu call so that the composable can be called again
 * with another composer. invoke takes the composer and a changed-flags Integer that is only
 * checked, not read. It then forwards the fourteen captured values in constructor order, followed
 * by both change masks. Only the first mask is altered on the way; the second is forwarded exactly
 * as stored.
 */
package ai.echo.core.ui.component;

public final class ComponentContentLambda implements kotlin.jvm.functions.Function2 {
    public final app.chat.model.Conversation $model$inlined;
    public final boolean $enabled$inlined;
    public final String $title$inlined;
    public final kotlin.jvm.functions.Function0 $onClick$inlined;
    public final boolean $visible$inlined;
    public final kotlin.jvm.functions.Function0 $onDismiss$inlined;
    public final boolean $isLoading$inlined;
    public final boolean $isError$inlined;
    public final palette.Colors $colors$inlined;
    public final platform.AppInfo $shape$inlined;
    public final ai.echo.config.EchoAppConfig $config$inlined;
    public final app.ui.resources.Resources2 $theme$inlined;
    public final analytics.AnalyticsTracker $navigator$inlined;
    public final ConversationMenuViewModel $actions$inlined;
    /**
     * The two change masks of the captured call, kept as plain ints so that invoke can rebuild the
     * flags for the repeated call.
     */
    public final int $changed;
    public final int $changed1;

    public ComponentContentLambda(
        app.chat.model.Conversation conversation,
        boolean enabled,
        String title,
        kotlin.jvm.functions.Function0 onClick,
        boolean visible,
        kotlin.jvm.functions.Function0 onDismiss,
        boolean isLoading,
        boolean isError,
        palette.Colors colors,
        platform.AppInfo shape,
        ai.echo.config.EchoAppConfig echoAppConfig,
        app.ui.resources.Resources2 resources2,
        analytics.AnalyticsTracker navigator,
        ConversationMenuViewModel conversationMenuViewModel,
        int changed,
        int changed1
    ) {
        this.$model$inlined = conversation;
        this.$enabled$inlined = enabled;
        this.$title$inlined = title;
        this.$onClick$inlined = onClick;
        this.$visible$inlined = visible;
        this.$onDismiss$inlined = onDismiss;
        this.$isLoading$inlined = isLoading;
        this.$isError$inlined = isError;
        this.$colors$inlined = colors;
        this.$shape$inlined = shape;
        this.$config$inlined = echoAppConfig;
        this.$theme$inlined = resources2;
        this.$navigator$inlined = navigator;
        this.$actions$inlined = conversationMenuViewModel;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer must be a j_2. The flags argument is then cast to Integer and getClass is
        // called on it, so a null or non-Integer value fails at once. Its value is otherwise
        // ignored.
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before the mask goes through d0, so a stored mask of 4 becomes 5.
        // $changed1, by contrast, is passed on untouched.
        int changed = androidx.compose.runtime.v_2.d0(this.$changed | 1);
        String title = this.$title$inlined;
        ConversationMenuViewModel conversationMenuViewModel = this.$actions$inlined;
        int changed1 = this.$changed1;
        // The order must match ConversationMenu's parameters exactly. Neighbouring booleans and
        // Function0 values would still compile if swapped, so a reordering would silently change
        // behaviour.
        PaywallComponentsKt.ConversationMenu(this.$model$inlined, this.$enabled$inlined, title, this.$onClick$inlined, this.$visible$inlined, this.$onDismiss$inlined, this.$isLoading$inlined, this.$isError$inlined, this.$colors$inlined, this.$shape$inlined, this.$config$inlined, this.$theme$inlined, this.$navigator$inlined, conversationMenuViewModel, composer, changed, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
