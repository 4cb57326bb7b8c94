/*
 * Supplies thirty fixed composable slot bodies behind one Function3 type, each instance choosing
 * its body by the index it was built with. A caller invokes an instance with a scope value, the
 * current Composer and an Int change mask. invoke casts the three arguments, decides from the mask
 * and the composer whether the group may be skipped, and otherwise emits content. Most indices
 * pass a ChatResources string to o0_2.b, a few call ChatComponents icon helpers, one draws a
 * drawable through Logger.image and one emits a three-part restoring body. The companion builds
 * every instance once and adds aliases to them, and the Suppress annotation lets the file
 * reference members Kotlin would otherwise reject as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.echo.core.ui.component

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h1_2
import androidx.compose.foundation.layout.j1_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.j_2
import androidx.compose.material3.o0_2
import androidx.compose.material3.w_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.layout.h_2
import androidx.compose.ui.text.style.f_2
import resource.DrawableIds
import images.EchoImage as Logger
import resources.ChatResources
import app.resources.StringIds
import app.theme.EchoColorScheme as AppColorScheme
import app.theme.EchoColorSchemeDefaults as AppColorSchemeDefaults
import app.theme.EchoTypography as AppTypography
import app.theme.EchoFonts as AppTypographyDefaults
import androidx.compose.ui.b
import androidx.compose.ui.graphics.*
import androidx.compose.foundation.layout.a

// Composable slot contents (button labels, image placeholders, dialog bodies), picked by index.
class ComposeSlotContent(val index: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds one instance for each index from 0 to 29 when the class is first initialized. An
     * index with no case in invoke falls to the else branch, so adding a slot needs both a field
     * here and its own branch there.
     */
    companion object {
        /**
         * JvmField exposes each instance as a plain static field, so Java callers read it without
         * a getter.
         */
        @JvmField
        val TintedIconSlot = ComposeSlotContent(0)
        @JvmField
        val ChatExitDismissButton = ComposeSlotContent(1)
        @JvmField
        val ChatExitConfirmButton = ComposeSlotContent(2)
        @JvmField
        val SizedNoIconSlot = ComposeSlotContent(3)
        @JvmField
        val SizedTintedCircleIconSlot = ComposeSlotContent(4)
        /**
         * Index 5 calls ChatComponents.NoIcon without a modifier, unlike index 3, which passes one
         * built from its scope.
         */
        @JvmField
        val NoIconSlot = ComposeSlotContent(5)
        /**
         * Index 6 passes null and a last argument of 7 to TintedCircleIcon, where index 4 passes a
         * modifier built from its scope and 6.
         */
        @JvmField
        val TintedCircleIconSlot = ComposeSlotContent(6)
        /**
         * Indices 7 and 8 run the same call as index 0, yet they stay separate instances. The
         * class does not override equals, so they never compare equal to index 0.
         */
        @JvmField
        val SecondTintedIconSlot = ComposeSlotContent(7)
        @JvmField
        val ThirdTintedIconSlot = ComposeSlotContent(8)
        @JvmField
        val RenameChatConfirmButton = ComposeSlotContent(9)
        @JvmField
        val DeleteChatDismissButton = ComposeSlotContent(10)
        @JvmField
        val DeleteChatConfirmButton = ComposeSlotContent(11)
        @JvmField
        val RenameChatDismissButton = ComposeSlotContent(12)
        @JvmField
        val NetworkErrorDismissButton = ComposeSlotContent(13)
        @JvmField
        val NetworkErrorRetryButton = ComposeSlotContent(14)
        @JvmField
        val NewChatDismissButton = ComposeSlotContent(15)
        @JvmField
        val NewChatConfirmButton = ComposeSlotContent(16)
        /**
         * Indices 17, 18 and 20 all read StringIds.paywall_offers_failure_action_button.
         */
        @JvmField
        val PaywallOffersFailureButton = ComposeSlotContent(17)
        @JvmField
        val PaywallOffersFailureRetryButton = ComposeSlotContent(18)
        /**
         * Index 19 is the only branch with no skip test, so its image is emitted on every call.
         */
        @JvmField
        val ScrollBackgroundImage = ComposeSlotContent(19)
        @JvmField
        val PaywallOffersRetryButton = ComposeSlotContent(20)
        @JvmField
        val RecordAudioPermissionDismissButton = ComposeSlotContent(21)
        @JvmField
        val RecordAudioPermissionConfirmButton = ComposeSlotContent(22)
        /**
         * Index 23 emits three calls in sequence instead of a single string.
         */
        @JvmField
        val RestoringDialogContent = ComposeSlotContent(23)
        @JvmField
        val RestoredDialogDismissButton = ComposeSlotContent(24)
        @JvmField
        val NotRestoredDialogDismissButton = ComposeSlotContent(25)
        @JvmField
        val NotRestoredDialogContactButton = ComposeSlotContent(26)
        @JvmField
        val SaveImagePermissionDismissButton = ComposeSlotContent(27)
        @JvmField
        val SaveImagePermissionConfirmButton = ComposeSlotContent(28)
        /**
         * Index 29 has no case of its own in invoke and is served by the else branch.
         */
        @JvmField
        val SpecialPaywallExitDismissButton = ComposeSlotContent(29)

        // The same slots under the names other holders read them by.
        @JvmField val ImagePlaceholder = TintedIconSlot
        /**
         * Each alias holds the very instance it names, so ImageWithModifier === SizedNoIconSlot
         * holds and both render index 3.
         */
        @JvmField val ImageWithModifier = SizedNoIconSlot
        @JvmField val AsyncImageContent = SizedTintedCircleIconSlot
        @JvmField val DefaultImageContent = NoIconSlot
        @JvmField val EmptyImageContent = TintedCircleIconSlot
        @JvmField val FallbackImageContent = SecondTintedIconSlot
        @JvmField val ErrorImageContent = ThirdTintedIconSlot
        /**
         * ScrollBackgroundAnimation reaches index 19, the image branch that never checks the mask.
         */
        @JvmField val ScrollBackgroundAnimation = ScrollBackgroundImage
        /**
         * HEADER and BODY resolve to indices 21 and 22, so invoking them renders the record audio
         * permission dismiss and confirm strings.
         */
        @JvmField val HEADER = RecordAudioPermissionDismissButton
        @JvmField val BODY = RecordAudioPermissionConfirmButton
        /**
         * The upper-case aliases from here down map one-to-one onto indices 23 to 26.
         */
        @JvmField val RESTORING_DIALOG_CONTENT = RestoringDialogContent
        @JvmField val RESTORED_DIALOG_DISMISS_BUTTON = RestoredDialogDismissButton
        @JvmField val NOT_RESTORED_DIALOG_DISMISS_BUTTON = NotRestoredDialogDismissButton
        @JvmField val NOT_RESTORED_DIALOG_CONTACT_BUTTON = NotRestoredDialogContactButton
    }

    /**
     * Opts in to Composer members marked InternalComposeApi that the branches call, such as
     * consume in index 23.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Dispatches on the fixed index. Each branch casts p1 to its expected scope type, p2 to
        // Composer and p3 to Number, so an argument of another type throws ClassCastException
        // before anything is emitted.
        when (index) {
            0 -> {
                // The scope is cast but not read in this branch; the cast still requires the
                // caller to pass a p_2.
                val it = p1 as p_2
                val composer = p2 as Composer
                // Accepts any Number and narrows it with toInt, so an Int or a Long mask both
                // reach the bit test.
                val changed = (p3 as Number).toInt()
                // Skips only when the bits under 0x11 read exactly 16 and the composer is
                // skipping. For changed = 16, 16 and 17 is 16, so the group may skip. For changed
                // = 17 the result is 17, and for changed = 0 it is 0, so content is emitted in
                // both cases.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    // skipToGroupEnd leaves the content composed earlier in place instead of
                    // running the body again.
                    composer.skipToGroupEnd()
                } else {
                    // Passes only null and zero arguments, so the result does not depend on the
                    // caller's scope.
                    ChatComponents.TintedIcon(null, 0L, 0L, composer, 0)
                }
                return Unit
            }
            // Index 1 passes the chat exit dismiss string to o0_2.b inside an h1_2 scope.
            1 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Uses the same skip rule as index 0. The scope is never read, so only the 0x11
                // bits and the composer's skipping state decide.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The string is looked up through ChatResources on every pass that is not
                    // skipped. All other arguments are fixed nulls, zeros and false, the same in
                    // every string branch except index 23.
                    o0_2.b(
                        ChatResources.stringResource(StringIds.chat_exit_confirmation_dialog_dismiss_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                // Returns Unit whether or not content was emitted, matching the Any? result of
                // Function3.
                return Unit
            }
            // Index 2 mirrors index 1 with the chat exit confirm string.
            2 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.chat_exit_confirmation_dialog_confirm_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 3 reads its scope, so unlike the plain string branches it folds the scope's
            // change state into the mask.
            3 -> {
                val it = p1 as p_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When bits 2 and 4 are both clear, the mask carries no state for it, so
                // composer.changed(it) decides: it adds 4 if the value changed since the last
                // composition and 2 if not. A mask that already holds either bit is used as it is.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(it)) 4 else 2) else changed
                // Skip test over 0x13. For changed = 16 and an unchanged scope, dirty is 18, and
                // 18 and 19 is 18, so the group may skip. For a changed scope, dirty is 20, and 20
                // and 19 is 16, so NoIcon runs again.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The modifier given to NoIcon comes from it.a(l_2.b), which is why this
                    // branch has to track changes to it.
                    ChatComponents.NoIcon(0, 0, composer, it.a(androidx.compose.ui.l_2.b))
                }
                return Unit
            }
            // Index 4 uses the same change tracking as index 3, because it also builds a modifier
            // from its scope.
            4 -> {
                val it = p1 as p_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(it)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reruns whenever the scope value changes, since the modifier is rebuilt from
                    // it on every pass that is not skipped.
                    ChatComponents.TintedCircleIcon(it.a(androidx.compose.ui.l_2.b), 0L, 0L, composer, 0, 6)
                }
                return Unit
            }
            // Index 5 ignores its scope, so the plain 0x11 test applies instead of the dirty-mask
            // test of index 3.
            5 -> {
                val it = p1 as p_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes null where index 3 passes a modifier, and 1 where index 3 passes 0.
                    ChatComponents.NoIcon(0, 1, composer, null)
                }
                return Unit
            }
            // Index 6 is the scope-free counterpart of index 4 and uses the plain skip rule.
            6 -> {
                val it = p1 as p_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ChatComponents.TintedCircleIcon(null, 0L, 0L, composer, 0, 7)
                }
                return Unit
            }
            // Index 7 runs exactly the code of index 0.
            7 -> {
                val it = p1 as p_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ChatComponents.TintedIcon(null, 0L, 0L, composer, 0)
                }
                return Unit
            }
            // Index 8 also runs exactly the code of index 0.
            8 -> {
                val it = p1 as p_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ChatComponents.TintedIcon(null, 0L, 0L, composer, 0)
                }
                return Unit
            }
            // Index 9 passes the rename chat action string.
            9 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.rename_chat_dialog_action_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 10 passes the delete chat dismiss string.
            10 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.delete_chat_dialog_dismiss_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 11 passes the delete chat action string.
            11 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.delete_chat_dialog_action_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 12 passes the rename chat dismiss string. It is numbered after the delete chat
            // slots, so index order does not group each dialog's two buttons.
            12 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.rename_chat_dialog_dismiss_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 13 passes the network error dismiss string.
            13 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.network_error_dialog_dismiss_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 14 passes the network error retry string.
            14 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.network_error_dialog_retry_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 15 passes the new chat dismiss string.
            15 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.new_chat_dialog_dismiss_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 16 passes the new chat confirm string.
            16 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.new_chat_dialog_confirm_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 17 passes the paywall offers failure action string.
            17 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.paywall_offers_failure_action_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 18 reads the same StringIds entry as index 17.
            18 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.paywall_offers_failure_action_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 19 runs in an androidx.compose.animation l_2 scope and has no skip test, so
            // the image call runs on every invocation whatever the mask holds.
            19 -> {
                val it = p1 as androidx.compose.animation.l_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The drawable id, content scale and size modifier are fixed values from
                // DrawableIds, h_2.f and j1_2.c, not taken from the scope.
                val scrollBackground = DrawableIds.scroll_background
                val contentScale = h_2.f
                val sizeModifier = j1_2.c
                // Logger.image gets the drawable, the size modifier, null, the scale, 0.0f and 0
                // plus fixed trailing ints, so every caller gets the same image.
                Logger.image(scrollBackground, sizeModifier, null, contentScale, 0.0f, 0, composer, 25008, 232)
                return Unit
            }
            // Index 20 reads the same failure action string as indices 17 and 18.
            20 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.paywall_offers_failure_action_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 21 passes the record audio permission dismiss string; HEADER refers to this
            // instance.
            21 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.chat_record_audio_permission_dialog_dismiss_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 22 passes the record audio permission confirm string; BODY refers to this
            // instance.
            22 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.chat_record_audio_permission_dialog_confirm_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 23 runs in a u_2 scope and emits three calls in order: w_2.a, then b_2.d, then
            // the restoring string through o0_2.b. Swapping them changes the order in which they
            // are emitted into the composer.
            23 -> {
                val it = p1 as u_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The color given to w_2.a is read from the composition local j_2.a on each
                    // pass, so it follows whatever value is provided above this slot.
                    val colorScheme = j_2.a
                    val primaryColor = (composer.consume(colorScheme) as x_2).a
                    val modifier = androidx.compose.ui.l_2.b
                    // j1_2.h with 36 builds the modifier for w_2.a, starting from l_2.b.
                    val indicatorModifier = j1_2.h(modifier, 36)
                    w_2.a(indicatorModifier, primaryColor, 2, 0L, 0, composer, 390, 24)
                    // b_2.d gets a modifier built by j1_2.d with 16 and sits between the w_2.a
                    // call and the string.
                    b_2.d(composer, j1_2.d(modifier, 16))
                    val textString = ChatResources.stringResource(StringIds.restoring_dialog_text, composer)
                    // The text color comes from the app color scheme local through
                    // onSurfaceAt(0.52) and is turned into a Long with toLong before it is passed
                    // on.
                    val textColor = (composer.consume(AppColorSchemeDefaults.LocalDefaultColorScheme) as AppColorScheme).onSurfaceAt(0.52).value.toLong()
                    // f_2(3) fills the tenth argument, which every other string branch leaves
                    // null.
                    val textAlign = f_2(3)
                    // The style comes from the AppTypography local rather than a fixed value. The
                    // last int, 65018, differs from the 131070 that the other string branches
                    // pass.
                    val textStyle = (composer.consume(AppTypographyDefaults.LocalEchoFontFamily) as AppTypography).bodyLight16
                    o0_2.b(
                        textString,
                        null,
                        textColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        textAlign,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composer,
                        0,
                        0,
                        65018
                    )
                }
                // As in every branch, Unit is returned after emitting or skipping.
                return Unit
            }
            // Index 24 passes the restored dialog dismiss string.
            24 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.restored_dialog_dismiss_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 25 passes the not restored dialog dismiss string.
            25 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.not_restored_dialog_dismiss_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 26 passes the not restored dialog contact string.
            26 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.not_restored_dialog_contact_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 27 passes the save image permission dismiss string.
            27 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.save_image_permission_dialog_dismiss_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            // Index 28 passes the save image permission confirm string.
            28 -> {
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(StringIds.save_image_permission_dialog_confirm_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            else -> {
                // Reached by index 29 and by any index outside 0 to 28, negative values included,
                // since the constructor accepts any Int. Each such instance renders the special
                // paywall exit dismiss string.
                val it = p1 as h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses the same fixed argument list as the other string branches, with only
                    // the string resource changed.
                    o0_2.b(
                        ChatResources.stringResource(StringIds.special_paywall_exit_dialog_dismiss_button, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
        }
    }
}
