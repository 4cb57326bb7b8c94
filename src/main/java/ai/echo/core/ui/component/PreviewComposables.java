/*
 * Holds one shared a_2 that wraps ComposeContentLambda2.SpeakingBarStopButton under a fixed int
 * key.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.internal.a_2;

public abstract class PreviewComposables {
    public static final a_2 previewLambda = new a_2(-1991286613, ComposeContentLambda2.SpeakingBarStopButton, false);
}
