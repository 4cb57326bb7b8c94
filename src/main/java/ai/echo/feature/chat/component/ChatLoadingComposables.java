/*
 * Creates one shared static a_2 at class initialization from ChatComposables.loadingSuggestions, a
 * fixed int key and false.
 */
package ai.echo.feature.chat.component;

public abstract class ChatLoadingComposables {
    public static final androidx.compose.runtime.internal.a_2 spinnerLambda;

    static {
        ChatComposables suggestionsLambda = ChatComposables.loadingSuggestions;
        spinnerLambda = new androidx.compose.runtime.internal.a_2(-702652646, suggestionsLambda, false);
    }
}
