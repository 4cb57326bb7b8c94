/*
 * Hands each chat title call, with the caller's composer and changed mask, to the matching
 * composable in ChatTitleParts.kt.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Java's calls of the chat title composables with the caller's composer and masks (see ChatTitleParts.kt). */
final class ChatTitleCalls {
    private ChatTitleCalls() {
    }

    static void label(Modifier modifier, String label, Composer composer, int changed) {
        ChatTitlePartsKt.chatTitleLabel(modifier, label, composer, changed);
    }

    static void iconRow(Modifier modifier, ImageVector icon, String title, Composer composer, int changed) {
        ChatTitlePartsKt.chatTitleIconRow(modifier, icon, title, composer, changed);
    }

    /** The caller's mask describes (title, imageUrl, modifier): only the first two keep their bits, round and modifier are compared. */
    static void imageRow(String title, String imageUrl, boolean round, Modifier modifier, Composer composer, int changed) {
        // 0x7f keeps bits 0 to 6 and clears every higher bit; for example, a caller mask of 0x1B6
        // arrives as 0x36.
        ChatTitlePartsKt.chatTitleImageRow(title, imageUrl, round, modifier, composer, changed & 0x7f);
    }
}
