/*
 * Each flow emits conversationId through snapshotFlow and, through flatMapLatest, follows the
 * repository stream for the newest id, dropping the previous one. A null id throws at the !!.
 */
package ai.echo.feature.ancestryanalyzer

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

internal fun AncestryAnalyzerViewModel.specialFlow(): Flow<Any?> {
  return snapshotFlow { conversationId }
    .flatMapLatest { conversationId -> chatRepository.observeMessages(conversationId!!) }
}

internal fun AncestryAnalyzerViewModel.conversationFlow(): Flow<Any?> {
  return snapshotFlow { conversationId }
    .flatMapLatest { conversationId -> chatRepository.observeConversation(conversationId!!) }
}
