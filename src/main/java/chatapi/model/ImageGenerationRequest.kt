/*
 * Groups the fields of an image generation request. The @SerialName annotations record each
 * property's snake_case key, and invoiceToken alone is nullable. Encoding goes through
 * ImageGenerationRequestSerializer.
 */
package chatapi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ImageGenerationRequestSerializer::class)
data class ImageGenerationRequest(
    @SerialName("app_id")
    val appId: AppId,
    @SerialName("operation_type")
    val operationType: OperationType,
    @SerialName("app_platform")
    val appPlatform: AppPlatform,
    @SerialName("invoice_token")
    val invoiceToken: InvoiceToken?,
    @SerialName("user_id")
    val userId: UserId,
    @SerialName("image_generation")
    val imageGeneration: ImageGeneration,
) {
    companion object
}
