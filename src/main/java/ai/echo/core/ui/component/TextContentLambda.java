/*
 * Implements Function2 and passes the captured text to o0_2.b in a style chosen by kind; for kind
 * 4, the text instead selects paywall content. Each branch first checks the low two bits of the
 * int argument: when they equal 2 and A() on the ComposerImpl returns true, it calls N() and
 * returns before doing anything else. Kind 0 and the default pass only text and defaults. Kinds 1
 * to 3 add padding from b_2.p and a style read from EchoTypography.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import theme.EchoThemeLocals;
import app.theme.EchoTypography;

public final class TextContentLambda implements Function2 {
    public final int kind;
    public final String text;

    /**
     * i becomes kind. For kind 4, the string is compared against fixed keys rather than passed to
     * o0_2.b.
     */
    public TextContentLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer p = (Composer) obj;
                // Masking with 3 keeps the low two bits. For example, 6 & 3 is 2, so 6 can take
                // the early return, while 7 & 3 is 3 and never does.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composer = (ComposerImpl) p;
                    // The Composer is cast to ComposerImpl here and in every later branch, so
                    // invoke requires that concrete class.
                    if (composer.A()) {
                        composer.N();
                        return Unit.INSTANCE;
                    }
                }
                androidx.compose.material3.o0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p, 0, 0, 131070);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composer3 = (ComposerImpl) composer2;
                    if (composer3.A()) {
                        composer3.N();
                        return Unit.INSTANCE;
                    }
                }
                // The EchoTypography is read through k on EchoThemeLocals.LocalEchoFontFamily each
                // time this branch runs.
                EchoTypography echoTypography = (EchoTypography) ((ComposerImpl) composer2).k(EchoThemeLocals.LocalEchoFontFamily);
                // Kinds 1 and 2 pass the same arguments: b_2.p with 12 and 4, compactStyle, and 48
                // as the changed value.
                androidx.compose.material3.o0_2.b(text, androidx.compose.foundation.layout.b_2.p(androidx.compose.ui.Modifier.Companion, 12, 4), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, echoTypography.compactStyle, composer2, 48, 0, 65532);
                return Unit.INSTANCE;
            case 2:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composer5 = (ComposerImpl) composer4;
                    if (composer5.A()) {
                        composer5.N();
                        return Unit.INSTANCE;
                    }
                }
                EchoTypography echoTypography2 = (EchoTypography) ((ComposerImpl) composer4).k(EchoThemeLocals.LocalEchoFontFamily);
                androidx.compose.material3.o0_2.b(text, androidx.compose.foundation.layout.b_2.p(androidx.compose.ui.Modifier.Companion, 12, 4), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, echoTypography2.compactStyle, composer4, 48, 0, 65532);
                return Unit.INSTANCE;
            case 3:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composer7 = (ComposerImpl) composer6;
                    if (composer7.A()) {
                        composer7.N();
                        return Unit.INSTANCE;
                    }
                }
                EchoTypography echoTypography3 = (EchoTypography) ((ComposerImpl) composer6).k(EchoThemeLocals.LocalEchoFontFamily);
                // Kind 3 differs from kinds 1 and 2 only in passing 16 and 8 to b_2.p and using
                // regularStyle.
                androidx.compose.material3.o0_2.b(text, androidx.compose.foundation.layout.b_2.p(androidx.compose.ui.Modifier.Companion, 16, 8), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, echoTypography3.regularStyle, composer6, 48, 0, 65532);
                return Unit.INSTANCE;
            case 4:
                Composer p2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composer8 = (ComposerImpl) p2;
                    if (composer8.A()) {
                        composer8.N();
                        return Unit.INSTANCE;
                    }
                }
                // Picks the paywall content for the given key; unknown keys show nothing.
                int hashCode = text.hashCode();
                // Matching compares hashCode first and then equals, so a colliding hash still
                // needs an exact string match. text must not be null here, since hashCode is
                // called on it.
                if (hashCode != -2018924547) {
                    if (hashCode != -730663518) {
                        // Only ogPromptImage reaches ImageGeneratorPaywall. ogHorror and
                        // ogReviewer both reach GenericPaywall under the same T key, and every
                        // paywall call passes a null modifier.
                        if (hashCode == 1189454175 && text.equals("ogPromptImage")) {
                            ComposerImpl composer9 = (ComposerImpl) p2;
                            // On every path through kind 4, the T call is followed by p(false) on
                            // the same composer before returning.
                            composer9.T(-623022357);
                            PaywallComponentsKt.ImageGeneratorPaywall(null, composer9, 0);
                            composer9.p(false);
                            return Unit.INSTANCE;
                        }
                    } else if (text.equals("ogHorror")) {
                        ComposerImpl composer10 = (ComposerImpl) p2;
                        composer10.T(-623024093);
                        PaywallComponentsKt.GenericPaywall(null, composer10, 0);
                        composer10.p(false);
                        return Unit.INSTANCE;
                    }
                } else if (text.equals("ogReviewer")) {
                    ComposerImpl composer11 = (ComposerImpl) p2;
                    composer11.T(-623024093);
                    PaywallComponentsKt.GenericPaywall(null, composer11, 0);
                    composer11.p(false);
                    return Unit.INSTANCE;
                }
                // Text matching none of the three keys falls through to here: T with its own key,
                // then p(false), with nothing in between.
                ComposerImpl composer12 = (ComposerImpl) p2;
                composer12.T(-2133783147);
                composer12.p(false);
                return Unit.INSTANCE;
            // The default covers kind 5 and every value outside 0 to 4, and takes the same path as
            // kind 0.
            default:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composer14 = (ComposerImpl) composer13;
                    if (composer14.A()) {
                        composer14.N();
                        return Unit.INSTANCE;
                    }
                }
                androidx.compose.material3.o0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                return Unit.INSTANCE;
        }
    }
}
