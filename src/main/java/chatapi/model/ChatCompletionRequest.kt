/*
 * Carries one request's app, platform, user, operation type, optional invoice token and chat
 * completion; ChatCompletionRequestSerializer encodes it.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = ChatCompletionRequestSerializer::class)
data class ChatCompletionRequest(
    val appId: AppId,
    val operationType: OperationType,
    val appPlatform: AppPlatform,
    val invoiceToken: InvoiceToken?,
    val userId: UserId,
    val chatCompletion: ChatCompletion
) {
    companion object
}
