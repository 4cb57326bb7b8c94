/*
 * Holds one static composition local, LocalPreviewContent, whose default comes from a
 * DefaultFactory built with 17 when the class initializes.
 */
package app.discover;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import defaults.DefaultFactory;

public abstract class PreviewContent {
    public static final StaticProvidableCompositionLocal LocalPreviewContent;

    static {
        DefaultFactory factory = new DefaultFactory(17);
        LocalPreviewContent = new StaticProvidableCompositionLocal(factory);
    }
}
