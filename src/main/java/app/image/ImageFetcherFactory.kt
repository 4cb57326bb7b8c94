/*
 * Chooses the Coil fetcher for a piece of image data by the integer type fixed at construction, so
 * each source kind is registered as its own factory instance. Types 1, 2, 3 and 6 wrap in-memory
 * bitmaps, byte arrays, byte buffers and drawables directly. The URI types return a fetcher only
 * when the scheme matches, and otherwise return null so the image loader can try its next factory.
 * The data is cast without a check, so data of the wrong class for the type throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import coil3.ImageLoader
import coil3.Uri
import coil3.fetch.DataUriFetcher
import coil3.fetch.AssetUriFetcher
import coil3.fetch.BitmapFetcher
import coil3.fetch.ByteArrayFetcher
import coil3.fetch.ByteBufferFetcher
import coil3.fetch.ContentUriFetcher
import coil3.fetch.DrawableFetcher
import coil3.fetch.Fetcher
import coil3.fetch.FileUriFetcher
import coil3.fetch.JarFileFetcher
import coil3.fetch.ResourceUriFetcher
import coil3.pathSegments
import coil3.request.Options
import java.nio.ByteBuffer

/**
 * Type values 0 to 8 each select one fetcher; any other value is treated as an android.resource
 * URI.
 */
internal class ImageFetcherFactory(val type: Int) : Fetcher.Factory<Any> {

    override fun create(
        data: Any,
        options: Options,
        imageLoader: ImageLoader,
    ): Fetcher? {
        return when (type) {
            0 -> {
                val uri = data as Uri
                if (uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset") {
                    AssetUriFetcher(uri, options)
                } else {
                    null
                }
            }
            1 -> BitmapFetcher(data as Bitmap, options)
            2 -> ByteArrayFetcher(data as ByteArray, options)
            3 -> ByteBufferFetcher(data as ByteBuffer, options)
            4 -> {
                val uri = data as Uri
                if (uri.scheme == "content") ContentUriFetcher(uri, options) else null
            }
            5 -> {
                val uri = data as Uri
                if (uri.scheme == "data") DataUriFetcher(uri, options) else null
            }
            6 -> DrawableFetcher(data as Drawable, options)
            7 -> {
                val uri = data as Uri
                val scheme = uri.scheme
                // Plain file paths only; asset files are handled by type 0.
                if ((scheme == null || scheme == "file") && uri.path != null &&
                    !(uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset")
                ) {
                    FileUriFetcher(uri, options)
                } else {
                    null
                }
            }
            8 -> {
                val uri = data as Uri
                if (uri.scheme == "jar:file") JarFileFetcher(uri, options) else null
            }
            else -> {
                val uri = data as Uri
                if (uri.scheme == "android.resource") ResourceUriFetcher(uri, options) else null
            }
        }
    }
}
