package app.image.request

import app.imagecache.CacheKey

import coil3.Image
import coil3.decode.DataSource

/**
 * Data-class equality compares all seven properties, including the image and request.
 */
data class SuccessResult(
    val image: Image,
    override val request: PurchaseRequest,
    val dataSource: DataSource,
    val memoryCacheKey: CacheKey?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ImageResult
