/*
 * Builds a settings text input as composed content: variant 0 is the bare input field, and any
 * other variant is a surface wrapping it. The outer branch hands l0_2.a a fresh variant-0 instance
 * with the same focus requester and text state, so both layers work on one c1_2 state, and edits
 * flow back into it through a PaywallStateSetter.
 */
package ai.echo.feature.settings;

import ai.echo.core.ui.component.PaywallStateSetter;

import androidx.compose.foundation.layout.j1_2;
import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.o2_2;
import androidx.compose.ui.graphics.b1_2;
import androidx.compose.ui.graphics.x_2;
import androidx.compose.ui.o;
import androidx.compose.ui.text.input.z_2;
import androidx.compose.ui.text.j0_2;

import di.n;

import kotlin.Unit;

import app.theme.EchoColorScheme;
import app.theme.EchoColorSchemeDefaults;
import app.theme.EchoFonts;
import app.theme.EchoTypography;

public final class SettingsInputLambda implements n {
    public final int variant;
    public final androidx.compose.ui.focus.n focusRequester;
    public final c1_2 textState;

    public SettingsInputLambda(androidx.compose.ui.focus.n focusRequester, c1_2 textState, int variant) {
        this.variant = variant;
        this.focusRequester = focusRequester;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        androidx.compose.runtime.j_2 composerScope = (androidx.compose.runtime.j_2) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        // Same early-return guard as SettingsContentLambda: low flag bits equal to 2 plus
        // composer.A() true means composer.N() runs and nothing is emitted.
        if ((intValue & 3) == 2) {
            androidx.compose.runtime.n composer = (androidx.compose.runtime.n) composerScope;
            if (composer.A()) {
                composer.N();
                return Unit.INSTANCE;
            }
        }

        switch (this.variant) {
            case 0: {
                c1_2 state = this.textState;
                // The text is read from the state on every call, so the field shows whatever the
                // state last held.
                final z_2 value = (z_2) state.getValue();
                final o modifier = androidx.compose.foundation.layout.b_2.o(j1_2.c(androidx.compose.ui.focus.a_2.f(this.focusRequester), 1.0F), 8);

                androidx.compose.runtime.n composer = (androidx.compose.runtime.n) composerScope;
                // Between composer.T and composer.p(false), a new PaywallStateSetter is built and
                // passed to composer.d0 only when composer.f(state) is true or composer.J()
                // returns the i_2.a sentinel; otherwise the object from J() is used unchanged.
                composer.T(-1805517289);
                final boolean changed = composer.f(state);
                Object remembered = composer.J();
                if (changed || remembered == androidx.compose.runtime.i_2.a) {
                    remembered = new PaywallStateSetter(state, 12);
                    composer.d0(remembered);
                }
                di.k_2 onValueChange = (di.k_2) remembered;
                composer.p(false);
                j0_2 bodyStyle = ((EchoTypography) composer.k(EchoFonts.LocalEchoFontFamily)).bodyLight16;
                // Text and cursor brush take the same color, field a of the value read from
                // material3 j_2.a, while the rest of bodyLight16 is kept.
                final j0_2 textStyle = j0_2.a(bodyStyle, ((x_2) composer.k(androidx.compose.material3.j_2.a)).a, 0L, null, null, 0L, 0L, null, null, 16777214);
                final b1_2 cursorBrush = new b1_2(((x_2) composer.k(androidx.compose.material3.j_2.a)).a);
                androidx.compose.foundation.text.d_2.a(value, onValueChange, modifier, false, false, textStyle, null, null, true, 0, 0, null, null, null, cursorBrush, null, composer, 100663296, 0, 48856);
                return Unit.INSTANCE;
            }
            default: {
                // A new variant-0 SettingsInputLambda is created on each pass here, and the
                // surface color comes from EchoColorScheme.surface.
                i2.f_2 shape = i2.g.a(12);
                o2_2 colorSchemeLocal = EchoColorSchemeDefaults.LocalEchoColorScheme;
                androidx.compose.material3.l0_2.a(null, shape, ((EchoColorScheme) ((androidx.compose.runtime.n) composerScope).k(colorSchemeLocal)).surface,
                        0L, 0.0F, null,
                        androidx.compose.runtime.internal.b_2.b(-1072389892, new SettingsInputLambda(this.focusRequester, this.textState, 0), composerScope),
                        composerScope, 12582912, 121);
                return Unit.INSTANCE;
            }
        }
    }
}
