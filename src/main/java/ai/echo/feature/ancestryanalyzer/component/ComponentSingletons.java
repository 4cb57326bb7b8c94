/*
 * Holds one static wrapper, built at class load, around AsyncImageLoadingContent.INSTANCE with its
 * own integer key.
 */
package ai.echo.feature.ancestryanalyzer.component;

public abstract class ComponentSingletons {
    public static final androidx.compose.runtime.internal.a_2 lambda_1 = new androidx.compose.runtime.internal.a_2(-1480303050, AsyncImageLoadingContent.INSTANCE, false);
}
