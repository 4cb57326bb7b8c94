/*
 * Records a finished image load: the image, its request, the data source, both cache keys, and the
 * sampling and placeholder-cache flags.
 */
package app.image.request

import app.imagecache.CacheKey

import coil3.Image
import coil3.decode.DataSource
import coil3.request.ImageRequest

data class SuccessResult(
    val image: Image,
    val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: CacheKey?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
)
