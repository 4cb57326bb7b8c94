package app.discover;

import androidx.compose.runtime.o2_2;
import defaults.DefaultFactory;

/**
 * Composition local for preview content; its default comes from a DefaultFactory built with 17.
 */
public abstract class PreviewContent {
    public static final o2_2 LocalPreviewContent;

    static {
        DefaultFactory factory = new DefaultFactory(17);
        LocalPreviewContent = new o2_2(factory);
    }
}
