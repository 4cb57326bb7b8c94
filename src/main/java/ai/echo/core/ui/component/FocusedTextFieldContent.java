/*
 * Draws a single-line text input in two layers. Kind 0 draws the text field itself: it reads its
 * text from the shared MutableState and hands the field a remembered TextFieldValueSetter as the
 * change callback. Any other kind draws a rounded container whose content is a new instance of
 * this class with kind 0. Both layers carry the same FocusRequester and state object, so the inner
 * field receives exactly what the outer layer was given. Each layer skips its body when the
 * Integer flags and the composer allow it.
 */
package ai.echo.core.ui.component;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import app.theme.EchoColorScheme;
import app.theme.EchoColorSchemeDefaults;
import app.theme.EchoFonts;
import app.theme.EchoTypography;
import app.theme.EchoColorsJava;
import kotlin.Unit;

public final class FocusedTextFieldContent implements Function2 {

    /**
     * A value of 0 selects the inner text field; any other value selects the outer container that
     * wraps a kind-0 instance.
     */
    public final int kind;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    /**
     * Holds the TextFieldValue that kind 0 shows, read again on every composition of kind 0 that
     * is not skipped.
     */
    public final androidx.compose.runtime.MutableState textFieldValue;

    public FocusedTextFieldContent(androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.runtime.MutableState textFieldValue, int i) {
        this.kind = i;
        this.focusRequester = focusRequester;
        this.textFieldValue = textFieldValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer skippingComposer;
                // Skip when the group can be reused unchanged
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    androidx.compose.runtime.MutableState valueState = this.textFieldValue;
                    // Because this read happens inside composition, the field is drawn from the
                    // state's current value each time this body runs.
                    androidx.compose.ui.text.input.TextFieldValue textFieldValue = (androidx.compose.ui.text.input.TextFieldValue) valueState.getValue();
                    androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = EchoFonts.LocalEchoFontFamily;
                    androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
                    // The body text style comes from the bodyLight16 entry of the EchoTypography
                    // provided under EchoFonts.LocalEchoFontFamily.
                    androidx.compose.ui.text.TextStyle bodyStyle = ((EchoTypography) currentComposer.consume(typographyLocal)).bodyLight16;
                    androidx.compose.runtime.ProvidableCompositionLocal contentColorLocal = androidx.compose.material3.j_2.a;
                    // Derives the text style from bodyStyle and the value read from
                    // contentColorLocal. The cursor brush below reads the same local, so text and
                    // cursor take their color from one source.
                    androidx.compose.ui.text.TextStyle textStyle = androidx.compose.ui.text.j0_2Kt.a(bodyStyle,
                            androidx.compose.ui.graphics.x_2Kt.a(currentComposer.consume(contentColorLocal)), 0L, null, null, 0L, 0L, null, null,
                            16777214);
                    androidx.compose.ui.graphics.SolidColor cursorBrush = androidx.compose.ui.graphics.b1_2Kt.b1_2(androidx.compose.ui.graphics.x_2Kt.a(currentComposer.consume(contentColorLocal)));
                    // Builds the field modifier from this.focusRequester, so the outer instance
                    // and the kind-0 instance it creates refer to the same requester.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.j1_2.c(androidx.compose.ui.focus.a_2.f(this.focusRequester),
                            1.0F), 8);
                    // Remembered value-change callback, recreated when the state changes
                    currentComposer.startReplaceGroup(581523465);
                    // Reports whether valueState is a different object from the one recorded at
                    // the last composition, so a new state object forces a new callback.
                    boolean changed = currentComposer.changed(valueState);
                    Object remembered = currentComposer.rememberedValue();
                    // Creates the callback on the first pass, where the slot still equals
                    // androidx.compose.runtime.i_2.a, or whenever the state changed. Otherwise the
                    // stored callback is reused, so the field keeps the same instance across
                    // recompositions.
                    if (changed || remembered == androidx.compose.runtime.i_2.a) {
                        remembered = new TextFieldValueSetter(valueState, 1);
                        currentComposer.updateRememberedValue(remembered);
                    }
                    Function1 onValueChange = (Function1) remembered;
                    // Must pair with the startReplaceGroup call above; returning between the two
                    // would leave the group open.
                    currentComposer.endReplaceGroup();
                    // Passes the value, the remembered callback, the modifier, the style and the
                    // cursor brush. The other positional constants follow the callee's parameter
                    // order and must stay aligned with it.
                    androidx.compose.foundation.text.d_2.a(textFieldValue, onValueChange, modifier, false, false, textStyle, null, null, true, 0, 0,
                            null, null, null, cursorBrush, null, currentComposer, 100663296, 0, 48856);
                }
                return Unit.INSTANCE;
            }
            // Outer layer, for any kind other than 0.
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer skippingComposer2;
                // Same skip rule as kind 0. For example, an Integer of 2 gives 2 & 3 = 2 and may
                // skip if the composer reports skipping, while 3 gives 3 and always recomposes.
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer2 = (androidx.compose.runtime.Composer) composer2).getSkipping()) {
                    skippingComposer2.skipToGroupEnd();
                } else {
                    // Rounds all four corners of the container by 12.
                    RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(12);
                    androidx.compose.runtime.ProvidableCompositionLocal colorSchemeLocal = EchoColorSchemeDefaults.LocalDefaultColorScheme;
                    // The background color comes from EchoColorsJava.background applied to the
                    // default color scheme local. The content slot wraps a new kind-0 instance
                    // with the same focusRequester and textFieldValue, keyed by the given int
                    // constant.
                    androidx.compose.material3.l0_2.a(null, shape, EchoColorsJava.background(((androidx.compose.runtime.Composer) composer2).consume(colorSchemeLocal)),
                            0L, 0.0F, null,
                            androidx.compose.runtime.internal.b_2.b(-219529727, new FocusedTextFieldContent(this.focusRequester, this.textFieldValue, 0), composer2), composer2,
                            12582912, 121);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
