/*
 * Captures a modifier, a ConfigSettings and an EchoAppConfig. When invoked with a composer, it
 * forwards all three to one of four config composables chosen by kind: ConfigSection for 0,
 * ConfigDetails for 1, PaywallComponents.ConfigContent for 2, and
 * PaywallScreenKt.ConfigScreenSection for any other value. Each branch passes the composer and
 * d0(1) after the three stored values.
 */
package ai.echo.core.ui.component;

public final class ConfigPanel implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final preferences.ConfigSettings config;
    public final ai.echo.config.EchoAppConfig settings;

    /**
     * kind is fixed at construction, so one instance always renders the same section. Every value
     * other than 0, 1 and 2, including negatives, falls into the default branch.
     */
    public ConfigPanel(androidx.compose.ui.Modifier modifier, preferences.ConfigSettings configSettings, ai.echo.config.EchoAppConfig appConfig, int i, int i2) {
        kind = i2;
        this.modifier = modifier;
        config = configSettings;
        settings = appConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer scope = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The first argument must be a Composer and the second an Integer. If the second is null,
        // the getClass call above throws NullPointerException before any branch runs.
        switch (kind) {
            case 0: {
                int updatedFlags = androidx.compose.runtime.v_2.d0(1);
                preferences.ConfigSettings config = this.config;
                ai.echo.config.EchoAppConfig settings = this.settings;
                PaywallComponentsKt.ConfigSection(modifier, config, settings, scope, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = androidx.compose.runtime.v_2.d0(1);
                preferences.ConfigSettings config = this.config;
                ai.echo.config.EchoAppConfig settings = this.settings;
                PaywallComponentsKt.ConfigDetails(modifier, config, settings, scope, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int updatedFlags = androidx.compose.runtime.v_2.d0(1);
                preferences.ConfigSettings config = this.config;
                ai.echo.config.EchoAppConfig settings = this.settings;
                PaywallComponents.ConfigContent(modifier, config, settings, scope, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updatedFlags = androidx.compose.runtime.v_2.d0(1);
                preferences.ConfigSettings config = this.config;
                ai.echo.config.EchoAppConfig settings = this.settings;
                // Unlike the other branches, this one targets a composable in PaywallScreenKt
                // instead of the PaywallComponents classes.
                PaywallScreenKt.ConfigScreenSection(modifier, config, settings, scope, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
