package chatapi.model

import kotlinx.serialization.Serializable

/**
 * Serializable request for uploading an attachment.
 *
 * @property appId The application identifier
 * @property operationType The type of operation being performed
 * @property appPlatform The platform on which the app is running
 * @property invoiceToken The invoice token, or null if not provided
 * @property userId The user's identifier
 * @property fileKey The key of the attached file
 */
@Serializable
public data class UploadAttachmentRequest(
    val appId: AppId,
    val operationType: OperationType,
    val appPlatform: AppPlatform,
    val invoiceToken: InvoiceToken?,
    val userId: UserId,
    val fileKey: FileKey
) {
  /**
   * Empty companion kept so extension functions can be declared on
   * UploadAttachmentRequest.Companion from other files.
   */
  public companion object
}
