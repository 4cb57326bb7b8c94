/*
 * Wraps an error code string. Comparison against the presets uses the exact text, including its
 * case, so invalid_image and IMAGE_UNRECOGNIZABLE each match only that spelling.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = ErrorCodeSerializer::class)
@JvmInline
value class ErrorCode(val value: kotlin.String) {
    companion object {
        val INVALID_IMAGE = ErrorCode(value = "invalid_image")
        val IMAGE_UNRECOGNIZABLE = ErrorCode(value = "IMAGE_UNRECOGNIZABLE")
    }
}
