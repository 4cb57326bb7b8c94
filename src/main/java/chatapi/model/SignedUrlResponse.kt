/*
 * Holds the signed_url and asset_url strings of a response; SignedUrlResponseSerializer requires
 * both when decoding.
 */
package chatapi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = SignedUrlResponseSerializer::class)
data class SignedUrlResponse(
    @SerialName("signed_url")
    val signedUrl: String,
    @SerialName("asset_url")
    val assetUrl: String,
) {
    companion object
}
