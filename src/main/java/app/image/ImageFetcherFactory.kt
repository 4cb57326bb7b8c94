package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.image.request.ImageRequestOptions
import coil3.ImageLoader
import coil3.Uri
import coil3.pathSegments
import java.nio.ByteBuffer

/**
 * type fixes the accepted data class; data of another class makes the cast throw
 * ClassCastException.
 */
internal class ImageFetcherFactory(val type: Int) : FetcherFactory<Any> {

    override fun create(
        data: Any,
        options: ImageRequestOptions,
        imageLoader: ImageLoader,
    ): ImageFetcher? {
        // Null means this factory declines the data, including a Uri with the wrong scheme.
        return when (type) {
            0 -> {
                val uri = data as Uri
                if (uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset") {
                    UriFetcher(uri, options, 0)
                } else {
                    null
                }
            }
            1 -> InMemoryFetcher(data as Bitmap, options, 0)
            2 -> InMemoryFetcher(data as ByteArray, options, 1)
            3 -> InMemoryFetcher(data as ByteBuffer, options, 2)
            4 -> {
                val uri = data as Uri
                if (uri.scheme == "content") UriFetcher(uri, options, 1) else null
            }
            5 -> {
                val uri = data as Uri
                if (uri.scheme == "data") UriFetcher(uri, options, 2) else null
            }
            6 -> InMemoryFetcher(data as Drawable, options, 3)
            7 -> {
                val uri = data as Uri
                // A Uri without a scheme is treated as a plain file path, but only if it has a
                // path.
                val scheme = uri.scheme
                // Plain file paths only; asset files are handled by type 0.
                if ((scheme == null || scheme == "file") && uri.path != null &&
                    !(uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset")
                ) {
                    UriFetcher(uri, options, 3)
                } else {
                    null
                }
            }
            8 -> {
                val uri = data as Uri
                if (uri.scheme == "jar:file") UriFetcher(uri, options, 4) else null
            }
            else -> {
                // Every type outside 0–8 lands here and accepts only android.resource URIs.
                val uri = data as Uri
                if (uri.scheme == "android.resource") UriFetcher(uri, options, 5) else null
            }
        }
    }
}
