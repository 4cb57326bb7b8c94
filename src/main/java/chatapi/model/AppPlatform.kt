/*
 * Wraps a platform name string; ANDROID and IOS are preset, but any string can be wrapped and
 * compared by its exact text.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = AppPlatformSerializer::class)
@JvmInline
value class AppPlatform(val value: kotlin.String) {
    companion object {
        val ANDROID = AppPlatform(value = "ANDROID")
        val IOS = AppPlatform(value = "IOS")
    }
}
