package ai.echo.core.data.repository

import ai.echo.core.data.exception.toResponseException
import kotlin.jvm.internal.Ref

// Errors are only rethrown while nothing has been received yet
internal fun completeConversationErrorHandler(
    e: Throwable,
    firstChunkCollected: Ref.BooleanRef
) {
    // After content has arrived, errors are swallowed so the partial answer is kept.
    if (!firstChunkCollected.element) throw e.toResponseException()
}
