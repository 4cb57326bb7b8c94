/*
 * Packs the arguments of one of three composables into shared fields so the call can be replayed
 * later through invoke. Each constructor fixes kind: the conversation-card constructor sets 0, the
 * microphone-button constructor sets 1, and the list constructor sets 2. Invoke casts payload,
 * extra and callback back according to kind. Every branch passes changed | 1 through v_2.d0 and
 * forwards the composer given as the first argument; the second argument is not read.
 */
package ai.echo.core.ui.component;

import java.util.List;

import ai.echo.app.navigation.NavigationAction;
import ai.echo.feature.home.HomeScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    /**
     * Only 0, 1 and 2 are ever assigned, and only by the constructors; 2 is handled by the default
     * branch.
     */
    public final int kind;
    public final Object payload;
    /**
     * Its role depends on kind: it is passed to ConversationCard, it is the first argument of
     * MicrophoneButton, or it is the second argument of ConversationsPager.
     */
    public final boolean flag;
    public final Object extra;
    /**
     * Declared as Function0 but holds a NavigationAction for kind 2, which the default branch
     * casts back.
     */
    public final Function0 callback;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public SectionContent(List payload, boolean flag, Function1 extra,
                          NavigationAction callback, androidx.compose.ui.Modifier modifier, int changed) {
        this.kind = 2;
        this.payload = payload;
        this.flag = flag;
        this.extra = extra;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object scope, Object flags) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) scope;
                int changed = androidx.compose.runtime.v_2.d0(this.changed | 1);
                String identifier = (String) this.extra;
                Function0 callback = this.callback;
                androidx.compose.ui.Modifier element = this.modifier;
                // payload must be a p.o here, as stored by the kind 0 constructor.
                PaywallComponentsKt.ConversationCard((p.o) this.payload, identifier, this.flag, callback, element, composer, changed);
                return Unit.INSTANCE;
            }

            case 1: {
                androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) scope;
                int changed = androidx.compose.runtime.v_2.d0(this.changed | 1);
                Function0 secondary = (Function0) this.extra;
                androidx.compose.ui.Modifier element = this.modifier;
                // The call order differs from the field order: flag and callback come first, then
                // payload and extra as the two further callbacks.
                MessageInputLayoutKt.MicrophoneButton(this.flag, this.callback, (Function0) this.payload, secondary, element, composer, changed);
                return Unit.INSTANCE;
            }

            default: {
                androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) scope;
                int changed = androidx.compose.runtime.v_2.d0(this.changed | 1);
                NavigationAction navigationAction = (NavigationAction) this.callback;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                // payload must be a List and extra a Function1, as stored by the kind 2
                // constructor.
                HomeScreenKt.ConversationsPager((List) this.payload, this.flag, (Function1) this.extra,
                        navigationAction, modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    public SectionContent(p.o payload, String extra, boolean flag, Function0 callback, androidx.compose.ui.Modifier modifier, int changed) {
        this.kind = 0;
        this.payload = payload;
        this.extra = extra;
        this.flag = flag;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
    }

    public SectionContent(boolean flag, Function0 callback, Function0 payload, Function0 extra, androidx.compose.ui.Modifier modifier, int changed) {
        this.kind = 1;
        this.flag = flag;
        this.callback = callback;
        this.payload = payload;
        this.extra = extra;
        this.modifier = modifier;
        this.changed = changed;
    }
}
