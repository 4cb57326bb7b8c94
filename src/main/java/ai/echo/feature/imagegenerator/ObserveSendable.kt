/*
 * Combines analytics data with the message input through isSendable and hands each resulting true
 * value to a ChatFlowCollector built with 1 and this view model.
 */
package ai.echo.feature.imagegenerator

import ai.echo.feature.chat.ChatFlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

internal suspend fun ImageGeneratorViewModel.observeSendable() {
    combine(
        analyticsRepository.dataFlow,
        messageInput,
        ::isSendable
    )
        .distinctUntilChanged()
        .filter {
            // After distinctUntilChanged, a true gets through only when the previous combined
            // value was false or there was none, so repeated trues are dropped.
            it
        }
        .collect(ChatFlowCollector(1, this))
}
