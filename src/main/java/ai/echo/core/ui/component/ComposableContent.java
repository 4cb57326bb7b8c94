/*
 * Adapts one of six composable calls to the two-argument function shape, keeping the call's
 * arguments in untyped fields until invoke runs. The kind value, set by whichever constructor is
 * used, selects the composable and how content, detail and modifier are cast back. The choices are
 * a title row, a special paywall screen, an overlay chat button, onboarding content, a pro key
 * dialog, or a Markdown renderer. Each branch forwards the composer received as the first argument
 * together with a flag built through v_2.d0, and returns Unit.
 */
package ai.echo.core.ui.component;

import ai.echo.config.EchoAppConfig;
import ai.echo.feature.chat.component.ChatComponents;
import ai.echo.feature.onboarding.OnboardingKt;
import ai.echo.feature.onboarding.OnboardingUiState;
import ai.echo.feature.settings.SettingsComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {
    /**
     * Values outside 0 to 4 all reach the default Markdown branch, so its casts succeed only if
     * the fields hold that branch's types.
     */
    public final int kind;
    public final int changed;
    public final Object content;
    public final Object detail;
    public final Object modifier;

    /**
     * General constructor: invoke casts the fields without checks, so the caller must pass types
     * that match the branch that kind selects.
     */
    public ComposableContent(Object content, Object detail, Object modifier, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.detail = detail;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Fixes kind at 0, the title-and-description row.
     */
    public ComposableContent(int changed, int defaults, androidx.compose.ui.Modifier modifier, String content, String detail) {
        this.kind = 0;
        this.changed = changed;
        this.content = content;
        this.detail = detail;
        this.modifier = modifier;
    }

    /**
     * The first argument is always the composer; no branch reads the second argument.
     */
    @Override
    public final Object invoke(Object scope, Object flags) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) scope;
                // Here the forwarded flag comes from the constant 1, while changed itself goes to
                // TitleDescriptionRow as its first argument.
                int updated = androidx.compose.runtime.v_2.d0(1);
                String description = (String) this.detail;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                PaywallComponentsKt.TitleDescriptionRow(this.changed, (String) this.content, description, modifier, composer, updated);
                return Unit.INSTANCE;
            }

            case 1: {
                androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) scope;
                // Sets the lowest bit of changed before conversion; every later branch builds its
                // flag the same way, for example changed 4 becomes 5.
                int updated = androidx.compose.runtime.v_2.d0(this.changed | 1);
                p0.b_2 state = (p0.b_2) this.detail;
                EchoAppConfig config = (EchoAppConfig) this.modifier;
                PaywallDialogsKt.SpecialPaywallScreen((Function0) this.content,
                        state, config, composer, updated);
                return Unit.INSTANCE;
            }

            case 2: {
                androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) scope;
                int updated = androidx.compose.runtime.v_2.d0(this.changed | 1);
                androidx.compose.ui.Modifier element = (androidx.compose.ui.Modifier) this.detail;
                h0.f_2 resources = (h0.f_2) this.modifier;
                ChatComponents.OverlayButton((Function0) this.content,
                        element, resources, composer, updated);
                return Unit.INSTANCE;
            }

            case 3: {
                androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) scope;
                int updated = androidx.compose.runtime.v_2.d0(this.changed | 1);
                Function0 onContinue = (Function0) this.detail;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                OnboardingKt.OnboardingContent((OnboardingUiState) this.content,
                        onContinue, modifier, composer, updated);
                return Unit.INSTANCE;
            }

            case 4: {
                androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) scope;
                int updated = androidx.compose.runtime.v_2.d0(this.changed | 1);
                SettingsComposables.ProKeyDialog((String) this.content,
                        (Function0) this.detail, (Function1) this.modifier, composer, updated);
                return Unit.INSTANCE;
            }

            // Reached for kind 5 and any other unmatched value. Here detail holds a ge.h0_2 and
            // modifier holds parse options, not a Modifier.
            default: {
                androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) scope;
                int updated = androidx.compose.runtime.v_2.d0(this.changed | 1);
                String text = (String) this.content;
                com.halilibo.richtext.commonmark.MarkdownParseOptions options = (com.halilibo.richtext.commonmark.MarkdownParseOptions) this.modifier;
                com.halilibo.richtext.commonmark.d_2.a((ge.h0_2) this.detail, text,
                        options, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Markdown constructor: fixes kind at 5 and stores the text, the ge.h0_2 value and the parse
     * options in the shared fields.
     */
    public ComposableContent(ge.h0_2 detail, String content, com.halilibo.richtext.commonmark.MarkdownParseOptions modifier, int changed) {
        this.kind = 5;
        this.detail = detail;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }
}
