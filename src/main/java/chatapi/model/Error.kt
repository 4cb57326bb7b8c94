/*
 * Pairs an ErrorCode with a message; ErrorSerializer requires both when decoding.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = ErrorSerializer::class)
data class Error(
    val code: ErrorCode,
    val message: String,
) {
    companion object
}
