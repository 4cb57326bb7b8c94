/*
 * Holds one shared a_2 that wraps ComposeContentLambda2.PgdownIconContent under a fixed int key.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.internal.a_2;

public abstract class PreviewLambdas {
    public static final a_2 previewLambda = new a_2(1477954607, ComposeContentLambda2.PgdownIconContent, false);
}
