/*
 * Draws one text composable for a badge from a single int, in one of two styles chosen by mode.
 * The numeric style is built from a "%d" pattern, a semibold weight and the theme's titleBold24
 * style, which is read from a composition local. Both branches skip their body when the changed
 * bits and the composer allow it.
 */
package ai.echo.core.ui.component;

public final class BadgeText implements kotlin.jvm.functions.Function2 {
    // 0 shows the string resource with this id, any other mode shows the number itself
    public final int mode;

    public final int value;

    public BadgeText(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer composerScope = (androidx.compose.runtime.Composer) composerArg;
                // Skipping is only considered when the low two changed bits equal 2, and it
                // happens only if the composer also reports skipping. For example, bits 2 with a
                // skipping composer jump to the group end, while bits 3 always run the body.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composerScope;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                androidx.compose.material3.o0_2.b(resources.ChatResources.stringResource(this.value, composerScope), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerScope, 0, 0, 131070);
                break;
            default:
                androidx.compose.runtime.Composer composerScope2 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composerScope2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        break;
                    }
                }
                String text = androidx.privacysandbox.ads.adservices.java.internal.a_2.n(new Object[]{Integer.valueOf(this.value)}, 1, "%d", "format(...)");
                long fontSize = util.Logger.sp(32);
                androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                // The typography is read from the LocalEchoFontFamily composition local and cast
                // to EchoTypography. Its titleBold24 style goes to the text together with the
                // semibold weight.
                androidx.compose.runtime.ProvidableCompositionLocal compositionLocal = app.theme.EchoColorsJava.LocalEchoFontFamily;
                androidx.compose.runtime.ComposerImpl composerImpl3 = (androidx.compose.runtime.ComposerImpl) composerScope2;
                androidx.compose.material3.o0_2.b(text, androidx.compose.foundation.layout.b_2.o(androidx.compose.ui.Modifier.Companion, 10), 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((app.theme.EchoTypography) composerImpl3.consume(compositionLocal)).getTitleBold24(), composerScope2, 199728, 0, 65492);
                break;
        }
        // The skip path breaks out of the switch and still returns Unit.
        return kotlin.Unit.INSTANCE;
    }
}
