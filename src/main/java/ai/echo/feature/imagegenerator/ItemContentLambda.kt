/*
 * Renders one row of a lazy chat list by looking up the message at the given index. User messages
 * are shown as copyable text, and all other roles are shown as generation items wired to the stop,
 * attachment and save callbacks. The changed bits decide whether the row can be skipped, and
 * nested replace groups keep each branch's remembered state apart.
 */
package ai.echo.feature.imagegenerator

import ai.echo.core.ui.component.CopyableMessage
import ai.echo.feature.ancestryanalyzer.component.StringCallbackAction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.chat.model.ChatMessage
import app.chat.model.Role
import kotlin.jvm.internal.Lambda

class ItemContentLambda(
    private val items: List<ChatMessage>,
    private val onCopyClick: Function1<Any?, Any?>,
    private val onStopClick: Function0<Any?>,
    private val onAttachmentClick: Function1<Any?, Any?>,
    private val onSaveClick: Function1<Any?, Any?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit>,
    Lambda<Unit>(4) {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller left the itemScope bits (mask 6) unset, the composer decides: 4 means
        // changed and 2 means unchanged.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(itemScope)) 4 else 2)
        }
        // The index uses mask 0x30 the same way: 32 means changed and 16 means unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Nothing changed since the last composition: keep the previous content.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The index must lie within items; an out-of-range index throws.
            val message = items[index]
            composer.startReplaceGroup(-633602844)
            if (message.role == Role.USER) {
                composer.startReplaceGroup(-633572248)
                composer.startReplaceGroup(533753456)
                // The copy action is rebuilt only when onCopyClick or the message has changed, or
                // when nothing is remembered yet; otherwise the stored instance is reused across
                // recompositions.
                val invalid = composer.changed(onCopyClick) or composer.changed(message)
                var copyAction = composer.rememberedValue()
                if (invalid || copyAction === Composer.Empty) {
                    copyAction = StringCallbackAction(onCopyClick, message, 3)
                    composer.updateRememberedValue(copyAction)
                }
                // The remembered StringCallbackAction must be usable as a Function0, because
                // CopyableMessage takes a no-argument callback.
                @Suppress("UNCHECKED_CAST")
                val onCopy = copyAction as Function0<Any?>
                composer.endReplaceGroup()
                CopyableMessage(message, onCopy, null, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-633457734)
                ImageGeneratorComposeFunctions.GenerationMessageItem(
                    message,
                    onStopClick,
                    onAttachmentClick,
                    onSaveClick,
                    null,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        }
    }
}
