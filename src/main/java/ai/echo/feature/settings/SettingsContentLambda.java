/*
 * Emits one of three pieces of composed content from a two-argument callback, picking the branch
 * by a variant fixed at construction; the three constants are shared instances for variants 0, 1
 * and 2.
 */
package ai.echo.feature.settings;

import androidx.compose.material3.o0_2;

import di.n;

import kotlin.Unit;

import app.resources.StringIds;

public final class SettingsContentLambda implements n {
    public static final SettingsContentLambda PRO_KEY_TITLE = new SettingsContentLambda(0);
    public static final SettingsContentLambda SETTINGS_TITLE = new SettingsContentLambda(1);
    public static final SettingsContentLambda NAVIGATION_ICON = new SettingsContentLambda(2);
    public final int variant;

    public SettingsContentLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        androidx.compose.runtime.j_2 composerScope = (androidx.compose.runtime.j_2) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        // Flags whose low two bits equal 2 (for example 6, since 6 & 3 is 2) lead to composer.A();
        // when it returns true, composer.N() runs and the call returns before any branch draws.
        if ((intValue & 3) == 2) {
            androidx.compose.runtime.n composer = (androidx.compose.runtime.n) composerScope;
            if (composer.A()) {
                composer.N();
                return Unit.INSTANCE;
            }
        }
        switch (this.variant) {
            case 0:
                o0_2.b("Enter Pro Key", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerScope, 6, 0, 131070);
                return Unit.INSTANCE;
            case 1:
                o0_2.b(ei.a_2.b0(StringIds.settings_title, composerScope), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerScope, 0, 0, 131070);
                return Unit.INSTANCE;
            // Any variant other than 0 or 1 lands here, so 2 is never checked explicitly.
            default:
                androidx.compose.material3.r_2.b(ba.g.s(), null, null, 0L, composerScope, 48, 12);
                return Unit.INSTANCE;
        }
    }
}
