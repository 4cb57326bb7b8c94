/*
 * Holds a string key and an extras map as one lookup key compared by value: two instances are
 * equal only when both key and extras are equal, and the hash combines the same two parts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.imagecache

import coil3.util.toImmutableMap

class CacheKey(
    val key: String,
    extras: Map<String, Any>
) {
    val extras: Map<String, Any> = extras.toImmutableMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is CacheKey) {
            if (key == other.key && extras == other.extras) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Example: a key hash of 2 and an extras hash of 5 give 2 * 31 + 5 = 67; any Int overflow
        // wraps silently.
        val keyHash = key.hashCode() * 31
        return extras.hashCode() + keyHash
    }

    override fun toString(): String {
        return "Key(key=" + key + ", extras=" + extras + ")"
    }
}
