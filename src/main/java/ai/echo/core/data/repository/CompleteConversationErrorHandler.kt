package ai.echo.core.data.repository

import kotlin.jvm.internal.Ref
import util.ComposeUtils

// Errors are only rethrown while nothing has been received yet
private fun completeConversationErrorHandler(
    e: Throwable,
    firstChunkCollected: Ref.BooleanRef
) {
    // After content has arrived, errors are swallowed so the partial answer is kept.
    if (!firstChunkCollected.element) throw ComposeUtils.unwrap(e)
}
