@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializable request for fetching rate limits.
 *
 * @property appId The application identifier
 * @property operationType The type of operation
 * @property appPlatform The platform on which the app is running
 * @property invoiceToken The invoice token, or null if not provided
 * @property userId The user's identifier
 */
@Serializable(with = RateLimitsRequestSerializer::class)
internal data class RateLimitsRequest(
    val appId: AppId,
    val operationType: OperationType,
    val appPlatform: AppPlatform,
    val invoiceToken: InvoiceToken?,
    val userId: UserId
) {
  // Used by the serializer with the decoded strings; reports absent fields before the non-null checks run.
  constructor(seen0: Int, appId: String?, operationType: String?, appPlatform: String?, invoiceToken: String?, userId: String?) : this(
    AppId(appId.also { if (31 != (seen0 and 31)) throwMissingFieldException(seen0, 31, RateLimitsRequestSerializer.descriptor) }!!),
    OperationType(operationType!!),
    AppPlatform(appPlatform!!),
    invoiceToken?.let { InvoiceToken(it) },
    UserId(userId!!),
  )

  /**
   * Empty companion kept so extension functions can target RateLimitsRequest.Companion; the class
   * itself is internal to this module.
   */
  companion object
}
