/*
 * Builds Coil requests, runs them through the shared singleton loader, and returns a Drawable on
 * success or rethrows the failure's throwable. One overload loads at original size and uses the
 * memory cache only for bio images. The other asks for an approximate target size with default
 * caching. Both turn off hardware bitmaps.
 */
package ai.echo.core.imageutil.internal

import android.content.Context
import android.graphics.drawable.Drawable
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.CachePolicy
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.size.Precision
import coil3.size.Size

/**
 * Loads images through Coil's singleton image loader and hands them back
 * as drawables.
 */
class RealImageLoader(private val context: Context) {

    /** Suspends until the image loads at its original size. */
    suspend fun load(data: Any?, isBioImage: Boolean): Drawable {
        // With DISABLED, a non-bio load neither reads from nor writes to the memory cache.
        val policyValue = if (isBioImage) CachePolicy.ENABLED else CachePolicy.DISABLED
        val request = ImageRequest.Builder(context)
            .data(data)
            .size(Size.ORIGINAL)
            .allowHardware(false)
            .memoryCachePolicy(policyValue)
            .build()

        // The when needs no else, because Coil's result type is sealed into success and error.
        return when (val result = SingletonImageLoader.get(context).execute(request)) {
            is SuccessResult -> result.image.asDrawable(context.resources)
            is ErrorResult -> throw result.throwable
        }
    }

    /** Suspends until the image loads at the given size. */
    suspend fun load(data: Any?, widthPx: Int, heightPx: Int): Drawable {
        val request = ImageRequest.Builder(context)
            .data(data)
            .size(widthPx, heightPx)
            .precision(Precision.INEXACT)
            .allowHardware(false)
            .build()

        return when (val result = SingletonImageLoader.get(context).execute(request)) {
            is SuccessResult -> result.image.asDrawable(context.resources)
            is ErrorResult -> throw result.throwable
        }
    }
}
