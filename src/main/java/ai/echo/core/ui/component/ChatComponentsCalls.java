/*
 * Forwards each explicit-composer call from ChatComponents to its composable in
 * ChatComponentsComposables, always with a changed mask of 0.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls ChatComponents' composables with a composer in hand (ChatComponents' explicit-composer
 * members come here, since Kotlin code cannot pass a composer to a composable itself).
 */
final class ChatComponentsCalls {
    private ChatComponentsCalls() {
    }

    static void tintedIcon(Modifier modifier, long tint, Composer composer) {
        // A changed mask of 0 marks no argument as known, so the runtime compares each argument
        // itself before it decides to skip.
        ChatComponentsComposables.tintedIcon(modifier, tint, composer, 0);
    }

    static void noIcon(Modifier modifier, Composer composer) {
        ChatComponentsComposables.noIcon(modifier, composer, 0);
    }

    static void tintedCircleIcon(Modifier modifier, long tint, long background, Composer composer) {
        ChatComponentsComposables.tintedCircleIcon(modifier, tint, background, composer, 0);
    }
}
