/*
 * Creates, once when the class initialises, a static composition local whose default-value factory
 * is a DependencyProvider.
 */
package app.ui.resources;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import ai.echo.feature.favorites.DependencyProvider;

public abstract class FavoritesAnimationSpecs {
    public static final StaticProvidableCompositionLocal spec;

    static {
        DependencyProvider defaultFactory = new DependencyProvider(27);
        spec = new StaticProvidableCompositionLocal(defaultFactory);
    }
}
