/*
 * Fills a lazy column with the chat's items in a fixed order: one item per message, then the image
 * generation item if there is one, then a reply item. A footer follows the generation item only
 * while the generation is not completed. `isResponding` takes priority: when it is true, a
 * responding item is added and `replyState` is ignored. Otherwise a LoadingReply adds a shared
 * loading item, a FailedReply adds an error item and a shared footer, and any other state adds
 * nothing.
 */
package ai.echo.feature.chat.component

import ai.echo.core.ui.component.FooterItemContent
import ai.echo.core.ui.component.ItemKeyFactory
import androidx.compose.runtime.c1_2
import controller.ReplyController
import model.FailedReply
import model.ImageGeneration
import model.LoadingReply
import model.ReplyState
import state.MessageListState

/** Builds the items of the message list: messages, image generation, and reply state. */
class MessageListLayout(
    @JvmField val messages: List<Any?>,
    @JvmField val generation: ImageGeneration?,
    @JvmField val isResponding: Boolean,
    @JvmField val replyState: ReplyState,
    @JvmField val onEvent: (Any?) -> Any?,
    @JvmField val listState: MessageListState,
    @JvmField val enabled: Boolean,
    @JvmField val onSelect: (Any?) -> Any?,
    @JvmField val onDismiss: () -> Any?,
    @JvmField val onPrimaryAction: (Any?) -> Any?,
    @JvmField val onSecondaryAction: (Any?) -> Any?,
    @JvmField val onFooterAction: () -> Any?,
    @JvmField val graphicsLayer: androidx.compose.ui.graphics.layer.b_2,
    @JvmField val onReplyAction: (Any?) -> Any?,
    @JvmField val controller: ReplyController,
    @JvmField val state: c1_2,
) : (androidx.compose.foundation.lazy.f_2) -> Unit {

    override fun invoke(lazyColumn: androidx.compose.foundation.lazy.f_2) {
        // The key factory goes only to the message key lambda, which derives a key for each item
        // from it and from `messages`.
        val keyFactory = ItemKeyFactory(2, 0.toByte())
        val messages = messages
        val size = messages.size
        val itemKey = `MessageListLayoutKt$MessageListLayout$lambda$50$lambda$42$lambda$41$$inlined$itemsIndexed$1`(
            keyFactory,
            messages
        )
        val itemContentType = `MessageListLayoutKt$MessageListLayout$lambda$50$lambda$42$lambda$41$$inlined$itemsIndexed$2`(messages)
        val onPrimaryAction = onPrimaryAction
        val onSecondaryAction = onSecondaryAction
        val onEvent = onEvent
        val listState = listState
        val enabled = enabled
        val onSelect = onSelect
        val onDismiss = onDismiss
        // `messages` is passed twice, once as the list being indexed and once among the captured
        // values.
        val itemContent = `MessageListLayoutKt$MessageListLayout$lambda$50$lambda$42$lambda$41$$inlined$itemsIndexed$3`(
            messages,
            onEvent, listState, enabled, messages, onSelect, onDismiss, onPrimaryAction, onSecondaryAction
        )
        // All messages are added in one call with `size` items. The key, content-type and content
        // lambdas are indexed into the same `messages` list, so they must agree on its length.
        lazyColumn.q(size, itemKey, itemContentType, androidx.compose.runtime.internal.a_2(-1091073711, itemContent, true))
        val generation = generation
        if (generation != null) {
            val generationContent = GenerationItemContent(generation, onEvent, 1)
            lazyColumn.o(null, null, androidx.compose.runtime.internal.a_2(-1041366243, generationContent, true))
            // The footer is added only for an unfinished generation. Once `completed` is true,
            // only the generation item remains.
            if (!generation.completed) {
                val onFooterAction = onFooterAction
                val graphicsLayer = graphicsLayer
                val footerContent = FooterItemContent(listState, onFooterAction, graphicsLayer, 1)
                lazyColumn.o(null, null, androidx.compose.runtime.internal.a_2(744686264, footerContent, true))
            }
        }
        val state = state
        val isResponding = isResponding
        val onReplyAction = onReplyAction
        val controller = controller
        // When `isResponding` is true, a loading or failed `replyState` is not shown.
        if (isResponding) {
            val respondingContent = RespondingItemContent(onReplyAction, controller, listState, state, 0)
            lazyColumn.o(null, null, androidx.compose.runtime.internal.a_2(477586324, respondingContent, true))
        } else {
            val replyState = replyState
            if (replyState is LoadingReply) {
                lazyColumn.o(null, null, MessageListSingletons.loadingReplyItem)
            } else if (replyState is FailedReply) {
                val failedContent = FailedReplyItemContent(replyState, onReplyAction, controller, listState, state)
                lazyColumn.o(null, null, androidx.compose.runtime.internal.a_2(-1596888164, failedContent, true))
                lazyColumn.o(null, null, MessageListSingletons.failedReplyFooter)
            }
        }
    }
}
