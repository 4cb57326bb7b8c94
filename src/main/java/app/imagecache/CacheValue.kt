/*
 * Holds an image and an extras map as one cached value compared by value: two instances are equal
 * only when both image and extras are equal, and the hash combines the same two parts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.imagecache

import coil3.Image
import coil3.util.toImmutableMap

class CacheValue(
    val image: Image,
    extras: Map<String, Any>,
) {
    val extras: Map<String, Any> = extras.toImmutableMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is CacheValue) {
            if (image == other.image && extras == other.extras) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Example: an image hash of 3 and an extras hash of 4 give 3 * 31 + 4 = 97, which mirrors
        // the layout of the key's hash.
        val imageHash = image.hashCode() * 31
        return extras.hashCode() + imageHash
    }

    override fun toString(): String {
        return "Value(image=" + image + ", extras=" + extras + ")"
    }
}
