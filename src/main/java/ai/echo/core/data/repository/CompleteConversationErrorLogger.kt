/*
 * Reports the end of a completion to analytics, then settles the message status. The finish reason
 * is "cancelled" on cancellation, else the latest chunk's reason; the response code and error
 * identifier come from a ResponseException when there is one.
 */
package ai.echo.core.data.repository

import ai.echo.core.data.analytics.Conversation
import ai.echo.core.data.analytics.Message
import ai.echo.core.data.exception.ResponseException
import chatapi.model.ChatCompletionData
import entity.MessageEntity
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal suspend fun ChatRepositoryImpl.logCompletionFailure(
    cause: Throwable?,
    conversationId: String,
    latestData: Ref.ObjectRef<ChatCompletionData?>,
    firstChunkCollected: Ref.BooleanRef,
    messageEntity: MessageEntity,
) {
    // For any cause other than ResponseException, the response code falls back to the latest
    // chunk's code.
    analytics.track("msgAnswer",
        "finishReason" to if (cause is CancellationException) "cancelled"
        else latestData.element?.finishReason?.value,
        "responseCode" to ((cause as? ResponseException)?.code
            ?: latestData.element?.responseCode),
        "errorIdentifier" to (cause as? ResponseException)?.identifier,
        payloads = listOf(Conversation(conversationId), Message(conversationId)).associateBy { it::class.simpleName!! },
    )
    // NonCancellable lets the status update or deletion finish even when the calling coroutine is
    // already cancelled.
    withContext(NonCancellable) { finalizeCompletion(firstChunkCollected, cause, conversationId, messageEntity) }
}
