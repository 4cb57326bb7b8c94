/*
 * Creates, once when the class initialises, a static composition local whose default-value factory
 * is its own DependencyProvider.
 */
package app.ui.resources;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import ai.echo.feature.favorites.DependencyProvider;

public abstract class ImageSpecs {
    public static final StaticProvidableCompositionLocal spec;

    static {
        DependencyProvider defaultFactory = new DependencyProvider(28);
        spec = new StaticProvidableCompositionLocal(defaultFactory);
    }
}
