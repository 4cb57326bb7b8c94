/*
 * Draws one of six slot contents, chosen by kind, when invoked as a lambda with one argument plus
 * the composer. Kinds 0 and 1 take a BoxScope and pass a modifier matching the parent's size to a
 * call that also receives the composer. Kind 2 shows a snackbar's message as a section title.
 * Every other kind shows a full-width error card with a localized title and text. Only kinds 0 to
 * 2 read p1 or changed, and only those kinds can skip. The companion holds one shared instance per
 * kind.
 */
package ai.echo.feature.imagegenerator

import ai.echo.core.ui.component.InfoCard
import ai.echo.core.ui.component.SectionTitle
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.resources.StringIds
import strings.ChatResources

class SlotRenderer(
    @JvmField val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(p1: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // p1 must be a BoxScope; any other argument throws ClassCastException.
                val scope = p1 as BoxScope
                // When the caller left the scope bits (mask 6) unset, the composer decides: 4
                // means changed and 2 means unchanged.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                // Skips only when the masked bits equal 18 and bit 0 is clear: the scope is
                // unchanged (2) and the caller has set 16.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val imageModifier = with(scope) { Modifier.Companion.matchParentSize() }
                    com.google.android.gms.internal.play_billing.o
                        .H(imageModifier, composer, 0)
                }
            }
            1 -> {
                val scope = p1 as BoxScope
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val imageModifier = with(scope) { Modifier.Companion.matchParentSize() }
                    coil3.network.g.F(imageModifier, composer, 0)
                }
            }
            2 -> {
                // Here p1 must be SnackbarData, and the skip test uses the same bits as kinds 0
                // and 1.
                val snackbarData = p1 as SnackbarData
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(snackbarData)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val messageText = snackbarData.visuals.message
                    SectionTitle(messageText, null, composer, 0)
                }
            }
            3 -> {
                // Kinds 3 to 5 ignore p1 and changed and never skip, so the card is recomposed
                // every time.
                val modifier = androidx.compose.foundation.layout.j1_2.c(Modifier.Companion, 1.0f)
                InfoCard(
                    ChatResources.stringResource(StringIds.chat_unknown_error_card_title, composer),
                    ChatResources.stringResource(StringIds.chat_unknown_error_card_text, composer),
                    modifier,
                    composer,
                    384,
                )
            }
            4 -> {
                val modifier = androidx.compose.foundation.layout.j1_2.c(Modifier.Companion, 1.0f)
                InfoCard(
                    ChatResources.stringResource(StringIds.chat_message_length_error_card_title, composer),
                    ChatResources.stringResource(StringIds.chat_message_length_error_card_text, composer),
                    modifier,
                    composer,
                    384,
                )
            }
            else -> {
                val modifier = androidx.compose.foundation.layout.j1_2.c(Modifier.Companion, 1.0f)
                InfoCard(
                    ChatResources.stringResource(StringIds.chat_policy_violation_error_card_title, composer),
                    ChatResources.stringResource(StringIds.chat_policy_violation_error_card_text, composer),
                    modifier,
                    composer,
                    384,
                )
            }
        }
    }

    companion object {
        @JvmField val SUBCOMPOSE_IMAGE = SlotRenderer(kind = 0)
        @JvmField val NETWORK_IMAGE = SlotRenderer(kind = 1)
        @JvmField val SNACKBAR = SlotRenderer(kind = 2)
        @JvmField val UNKNOWN_ERROR_CARD = SlotRenderer(kind = 3)
        @JvmField val LENGTH_ERROR_CARD = SlotRenderer(kind = 4)
        @JvmField val POLICY_ERROR_CARD = SlotRenderer(kind = 5)
    }
}
