/*
 * Registers a block of chatbot items with a lazy grid when invoked with the grid scope. Both
 * branches read the list from uiState.d and build a key lambda from a ChatApiBlocks factory. They
 * also build a content-type lambda and an item-content lambda that carries flag and the three slot
 * callbacks. They then register chatbots.size items through h_2.o. The branches differ only in the
 * ChatApiBlocks code, 22 or 23, and in which helper classes build the lambdas.
 */
package ai.echo.feature.discoversection

import ai.echo.core.chatapi.ChatApiBlocks
import androidx.compose.foundation.lazy.grid.r_2
import app.chat.model.p_2

/**
 * caseIndex 0 selects the first branch; every other value, not only 1, takes the second.
 */
class DiscoverSectionGridBuilder(
    @JvmField val uiState: p_2,
    @JvmField val flag: Boolean,
    @JvmField val firstSlot: di.k_2,
    @JvmField val secondSlot: di.k_2,
    @JvmField val thirdSlot: di.k_2,
    @JvmField val caseIndex: Int,
) : di.k_2 {

    override fun invoke(scopeValue: Any?): Any? {
        // scopeValue must be an r_2 and is cast again to h_2 before o is called; any other scope
        // type throws ClassCastException.
        val lazyVerticalGrid = scopeValue as r_2
        when (caseIndex) {
            0 -> {
                val chatbots = uiState.d
                val keyFactory = ChatApiBlocks(22)
                val contentTypeOf = `DiscoverSectionScreenKt$DiscoverSectionScreen$3$invoke$lambda$5$lambda$4$$inlined$items$default$1`.b
                // The size is read once here, so the count passed to o reflects the list at this
                // call; an empty list registers zero items.
                val size = chatbots.size
                val keyOf = `DiscoverSectionScreenKt$DiscoverSectionScreen$3$invoke$lambda$5$lambda$4$$inlined$items$default$2`(
                    keyFactory,
                    chatbots
                )
                val contentTypeLambda = `DiscoverSectionScreenKt$DiscoverSectionScreen$3$invoke$lambda$5$lambda$4$$inlined$items$default$4`(
                    contentTypeOf,
                    chatbots
                )
                val second = secondSlot
                val third = thirdSlot
                val currentFlag = flag
                val first = firstSlot
                val itemContent = `DiscoverSectionScreenKt$DiscoverSectionScreen$3$invoke$lambda$5$lambda$4$$inlined$items$default$5`(
                    chatbots,
                    currentFlag,
                    first,
                    second,
                    third
                )
                // Wraps the item lambda with key 699646206 and true; both branches use this same
                // key.
                val composableContent = androidx.compose.runtime.internal.a_2(699646206, itemContent, true)
                (lazyVerticalGrid as androidx.compose.foundation.lazy.grid.h_2).o(size, keyOf, contentTypeLambda, composableContent)
                return Unit
            }

            else -> {
                // Mirrors the branch above with code 23 and the lambda$12 helper set, so a change
                // to one branch usually belongs in the other as well.
                val chatbots = uiState.d
                val keyFactory = ChatApiBlocks(23)
                val contentTypeOf = `DiscoverSectionScreenKt$DiscoverSectionScreen$3$invoke$lambda$12$lambda$11$$inlined$items$default$1`.b
                val size = chatbots.size
                val keyOf = `DiscoverSectionScreenKt$DiscoverSectionScreen$3$invoke$lambda$12$lambda$11$$inlined$items$default$2`(
                    keyFactory,
                    chatbots
                )
                val contentTypeLambda = `DiscoverSectionScreenKt$DiscoverSectionScreen$3$invoke$lambda$12$lambda$11$$inlined$items$default$4`(
                    contentTypeOf,
                    chatbots
                )
                val second = secondSlot
                val third = thirdSlot
                val currentFlag = flag
                val first = firstSlot
                val itemContent = `DiscoverSectionScreenKt$DiscoverSectionScreen$3$invoke$lambda$12$lambda$11$$inlined$items$default$5`(
                    chatbots,
                    currentFlag,
                    first,
                    second,
                    third
                )
                val composableContent = androidx.compose.runtime.internal.a_2(699646206, itemContent, true)
                (lazyVerticalGrid as androidx.compose.foundation.lazy.grid.h_2).o(size, keyOf, contentTypeLambda, composableContent)
                return Unit
            }
        }
    }
}
