/*
 * Captures every argument of SettingsComponents.SettingsScreen so the screen can be invoked again
 * as a two-argument callback given only a new composer. Stored values are passed back unchanged
 * and in constructor order. The incoming flags argument is read but discarded, and the flags sent
 * on come from the captured changedFlags instead.
 */
package ai.echo.feature.settings;

import ai.echo.config.EchoAppConfig;
import ai.echo.core.ui.component.RestoreState;

import analytics.EventTracker;

import androidx.compose.runtime.v_2;
import androidx.compose.ui.platform.g2_2;

import di.n;

import display.ColorPalette;
import display.TypeScale;

import kotlin.Unit;

public final class SettingsScreenLambda implements n {
    public final String label;
    public final boolean isLoggedIn;
    public final RestoreState restoreState;
    public final di.a_2 onRate;
    public final di.a_2 onTerms;
    public final di.a_2 onRestore;
    public final di.a_2 onBack;
    public final di.k_2 onSettingChange;
    public final androidx.compose.ui.l_2 modifier;
    /**
     * Flags captured at construction, and the only source of the flags passed to SettingsScreen.
     */
    public final int changedFlags;
    public final ColorPalette palette;
    public final EchoAppConfig config;
    public final g2_2 uriHandler;
    public final TypeScale typography;
    public final boolean isPremium;
    public final EventTracker navigator;

    public SettingsScreenLambda(
            boolean isPremium,
            boolean isLoggedIn,
            RestoreState restoreState,
            String label,
            di.a_2 onBack,
            di.a_2 onRestore,
            di.a_2 onRate,
            di.a_2 onTerms,
            di.k_2 onSettingChange,
            androidx.compose.ui.l_2 modifier,
            ColorPalette palette,
            EchoAppConfig config,
            g2_2 uriHandler,
            TypeScale typography,
            EventTracker navigator,
            int changedFlags) {
        this.isPremium = isPremium;
        this.isLoggedIn = isLoggedIn;
        this.restoreState = restoreState;
        this.label = label;
        this.onBack = onBack;
        this.onRestore = onRestore;
        this.onRate = onRate;
        this.onTerms = onTerms;
        this.onSettingChange = onSettingChange;
        this.modifier = modifier;
        this.palette = palette;
        this.config = config;
        this.uriHandler = uriHandler;
        this.typography = typography;
        this.navigator = navigator;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Number) flagsArg).intValue();
        // Bit 0 is forced on before v_2.d0 runs: captured flags of 6 become 7, and 7 stays 7, so
        // d0 never receives that bit cleared.
        int updatedFlags = v_2.d0(this.changedFlags | 1);
        // Arguments follow the constructor's parameter order, which differs from the field
        // declaration order, so reordering either side must keep the two aligned.
        SettingsComponents.SettingsScreen(this.isPremium, this.isLoggedIn, this.restoreState, this.label, this.onBack, this.onRestore, this.onRate, this.onTerms, this.onSettingChange, this.modifier, this.palette, this.config, this.uriHandler, this.typography, this.navigator, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
