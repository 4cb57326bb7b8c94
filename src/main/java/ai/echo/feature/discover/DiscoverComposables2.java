/*
 * Builds one a_2 at class initialization around DiscoverComposables.newChatButton and shares it
 * through the static lambda field.
 */
package ai.echo.feature.discover;

import androidx.compose.runtime.internal.a_2;

public abstract class DiscoverComposables2 {
    public static final a_2 lambda;

    static {
        DiscoverComposables newChatButton = DiscoverComposables.newChatButton;
        lambda = new a_2(525049570, newChatButton, false);
    }
}
