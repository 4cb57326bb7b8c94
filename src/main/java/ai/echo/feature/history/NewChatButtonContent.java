/*
 * Stateless composable lambda, shared through INSTANCE, that emits the new_chat_button string
 * unless the composer can skip it.
 */
package ai.echo.feature.history;

import androidx.compose.material3.o0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.resources.StringIds;

import resources.ChatResources;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class NewChatButtonContent implements Function2 {
    public static final NewChatButtonContent INSTANCE = new NewChatButtonContent();

    @Override // di.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed: let the composer skip this group.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            // Example: a changed value of 6 gives 6 & 3 = 2, and if the composer reports skipping,
            // the group ends with nothing emitted; any other low-bit value falls through to
            // emission.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        o0_2.b(ChatResources.stringResource(StringIds.new_chat_button, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
