/*
 * Puts Coil's AsyncImage behind the app's own parameters, always using the process-wide image
 * loader.
 */
package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage

/**
 * An image loaded from [model] (usually a URL) through the app's singleton Coil image loader.
 * [placeholder] shows while it loads and [error] when the load fails; without them the space stays
 * empty.
 */
@Composable
fun RemoteImage(
    model: Any?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Painter? = null,
    error: Painter? = null,
) {
    // Every call gets the same singleton loader for the context, so all images share its caches;
    // with ContentScale.Fit the whole image shows inside the bounds.
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        imageLoader = SingletonImageLoader.get(LocalContext.current),
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        contentScale = contentScale,
    )
}
