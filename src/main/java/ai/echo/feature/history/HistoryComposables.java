/*
 * Holds one static a_2 instance built around NewChatButtonContent.INSTANCE with a fixed integer
 * key.
 */
package ai.echo.feature.history;

public abstract class HistoryComposables {
    public static final androidx.compose.runtime.internal.a_2 newChatButtonContent = new androidx.compose.runtime.internal.a_2(-143106423, NewChatButtonContent.INSTANCE, false);
}
