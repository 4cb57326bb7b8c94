package chatapi.model

import kotlinx.serialization.Serializable

/**
 * SignedUrlResponseSerializer decides the key names used on the wire.
 */
@Serializable(with = SignedUrlResponseSerializer::class)
data class SignedUrlResponse(val signedUrl: String, val assetUrl: String) {
    companion object
}
