/*
 * One Function2 type serving five composable calls in ChatComponents, HomeScreenKt,
 * ImageGeneratorComposeFunctions, Logger and FeedbackIcons. Each constructor fixes kind and fills
 * the untyped payload and callback slots. invoke casts those slots back to the types that
 * constructor stored and passes them, with enabled, modifier and the Composer, to the matching
 * call. The casts hold only because kind and slot contents are set together, so a new case needs
 * both a constructor and a branch.
 */
package ai.echo.feature.chat.component;

import ai.echo.app.navigation.NavigationAction;
import ai.echo.feature.home.HomeScreenKt;
import ai.echo.feature.imagegenerator.ImageGeneratorComposeFunctions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import feedback.FeedbackIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import model.Conversation;
import app.chat.model.EditorPick;
import ui.Logger;

import java.util.List;

// kind selects which composable the stored arguments are passed to
public final class ChatDispatchWrapper implements Function2 {
    /**
     * Fixed per constructor: 0 selects TryPromptDialog, 1 EditorPicksLayout, 2
     * ImageGeneratorScaffold, 3 EditorPickItem, and 4 (the default branch) FeedbackButton.
     */
    public final int kind;
    /**
     * Holds a List for kind 1 and a Function0 click handler for every other kind.
     */
    public final Object payload;
    public final boolean enabled;
    /**
     * Holds the kind-specific extra value: a NavigationAction (0), a Function1 (1), a Conversation
     * (2), an EditorPick (3) or an h0.f_2 value (4).
     */
    public final Object callback;
    /**
     * Kinds 1 and 3 store an l_2 here and cast it back to l_2 on invoke; the other kinds use it as
     * a plain Modifier.
     */
    public final Modifier modifier;

    /**
     * Builds kind 1: the list goes into payload and the Function1 into callback.
     */
    public ChatDispatchWrapper(List payload, boolean enabled, Function1 onPick, androidx.compose.ui.l_2 modifier, int changed) {
        this.kind = 1;
        this.payload = payload;
        this.enabled = enabled;
        this.callback = onPick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int changedFlags;
        switch (this.kind) {
            case 0:
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                changedFlags = androidx.compose.runtime.v_2.d0(1);
                NavigationAction action = (NavigationAction) this.callback;
                Modifier modifier = this.modifier;
                ChatComponents.TryPromptDialog(this.enabled, (Function0) this.payload, action, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                changedFlags = androidx.compose.runtime.v_2.d0(1);
                Function1 callbackFunction = (Function1) this.callback;
                androidx.compose.ui.l_2 modifier1 = (androidx.compose.ui.l_2) this.modifier;
                HomeScreenKt.EditorPicksLayout((List) this.payload, this.enabled, callbackFunction, modifier1, composer, changedFlags);
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                changedFlags = androidx.compose.runtime.v_2.d0(1);
                Function0 onClick = (Function0) this.payload;
                Modifier modifier2 = this.modifier;
                // For kind 2 the argument order differs from storage: the Conversation comes from
                // callback and precedes the click handler taken from payload.
                ImageGeneratorComposeFunctions.ImageGeneratorScaffold(this.enabled, (Conversation) this.callback, onClick, modifier2, composer, changedFlags);
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                changedFlags = androidx.compose.runtime.v_2.d0(1);
                Function0 onClick2 = (Function0) this.payload;
                androidx.compose.ui.l_2 modifier3 = (androidx.compose.ui.l_2) this.modifier;
                // EditorPickItem takes the pick first and the enabled flag second, the reverse of
                // the order used by the kind 0, 2 and 4 calls.
                Logger.EditorPickItem((EditorPick) this.callback, this.enabled, onClick2, modifier3, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Only the feedback branch derives its last argument from d0 of 385 instead of 1.
                changedFlags = androidx.compose.runtime.v_2.d0(385);
                Modifier modifier4 = this.modifier;
                h0.f_2 state = (h0.f_2) this.callback;
                FeedbackIcons.FeedbackButton(this.enabled, (Function0) this.payload, modifier4, state, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds kind 3, storing the pick in callback and the click handler in payload.
     */
    public ChatDispatchWrapper(EditorPick editorPick, boolean enabled, Function0 onClick, androidx.compose.ui.l_2 modifier, int changed) {
        this.kind = 3;
        this.callback = editorPick;
        this.enabled = enabled;
        this.payload = onClick;
        this.modifier = modifier;
    }

    /**
     * Builds kind 0, storing the NavigationAction in callback.
     */
    public ChatDispatchWrapper(boolean enabled, Function0 onClick, NavigationAction navigationAction, Modifier modifier, int changed) {
        this.kind = 0;
        this.enabled = enabled;
        this.payload = onClick;
        this.callback = navigationAction;
        this.modifier = modifier;
    }

    /**
     * Builds kind 4, which reaches the default branch; the h0.f_2 value goes into callback.
     */
    public ChatDispatchWrapper(boolean enabled, Function0 onClick, Modifier modifier, h0.f_2 state, int changed) {
        this.kind = 4;
        this.enabled = enabled;
        this.payload = onClick;
        this.modifier = modifier;
        this.callback = state;
    }

    /**
     * Builds kind 2, storing the Conversation in callback.
     */
    public ChatDispatchWrapper(boolean enabled, Conversation conversation, Function0 onClick, Modifier modifier, int changed) {
        this.kind = 2;
        this.enabled = enabled;
        this.callback = conversation;
        this.payload = onClick;
        this.modifier = modifier;
    }
}
