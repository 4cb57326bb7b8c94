package chatapi.model

import kotlinx.serialization.Serializable

/**
 * Serializable request for fetching rate limits.
 *
 * @property appId The application identifier
 * @property operationType The type of operation
 * @property appPlatform The platform on which the app is running
 * @property invoiceToken The invoice token, or null if not provided
 * @property userId The user's identifier
 */
@Serializable
internal data class RateLimitsRequest(
    val appId: AppId,
    val operationType: OperationType,
    val appPlatform: AppPlatform,
    val invoiceToken: InvoiceToken?,
    val userId: UserId
) {
  /**
   * Empty companion kept so extension functions can target RateLimitsRequest.Companion; the class
   * itself is internal to this module.
   */
  companion object
}
