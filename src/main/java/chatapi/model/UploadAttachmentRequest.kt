@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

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
@Serializable(with = UploadAttachmentRequestSerializer::class)
public data class UploadAttachmentRequest(
    val appId: AppId,
    val operationType: OperationType,
    val appPlatform: AppPlatform,
    val invoiceToken: InvoiceToken?,
    val userId: UserId,
    val fileKey: FileKey
) {
  // Used by the serializer with the decoded strings; reports absent fields before the non-null checks run.
  constructor(seen0: Int, appId: String?, operationType: String?, appPlatform: String?, invoiceToken: String?, userId: String?, fileKey: String?) : this(
    AppId(appId.also { if (63 != (seen0 and 63)) throwMissingFieldException(seen0, 63, UploadAttachmentRequestSerializer.descriptor) }!!),
    OperationType(operationType!!),
    AppPlatform(appPlatform!!),
    invoiceToken?.let { InvoiceToken(it) },
    UserId(userId!!),
    FileKey(fileKey!!),
  )

  /**
   * Empty companion kept so extension functions can be declared on
   * UploadAttachmentRequest.Companion from other files.
   */
  public companion object
}
