/*
 * Draws the chat screen body inside the given padding. A full-size column holds a weighted box,
 * and the box stacks the message list, a row with an optional paywall banner and the snackbar
 * host, a bottom overlay of animated cards, and three prompts; a footer or a spacer follows the
 * box. The constructor fields carry screen state and callbacks, and each invoke reads them once.
 * Two heights feed padding: the overlay's measured size, kept in a remembered holder written by
 * PaywallStateSetter, becomes the list's bottom padding, and bottomBarHeight sizes the bottom of
 * the footer or the spacer. A usage.a of 0 both blocks sending and, in editable mode, shows the
 * limit card.
 */
package ai.echo.feature.chat

import ai.echo.app.navigation.NavigationAction
import ai.echo.core.ui.component.ChatCards
import ai.echo.core.ui.component.ComponentLambdas
import ai.echo.core.ui.component.ComponentType
import ai.echo.core.ui.component.ContentPolicyViolationError
import ai.echo.core.ui.component.MessageLengthExceededError
import ai.echo.core.ui.component.PaywallComponentsKt
import ai.echo.core.ui.component.PaywallStateSetter
import ai.echo.core.ui.component.UnknownItem
import ai.echo.core.ui.layout.DpSizeModifierKt
import ai.echo.feature.ancestryanalyzer.AnalyzerComposables
import ai.echo.feature.chat.component.ChatComponents
import androidx.compose.foundation.layout.j1_2
import androidx.compose.foundation.layout.w0
import androidx.compose.material3.i0
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.n
import androidx.compose.ui.platform.z0_2
import androidx.compose.ui.unit.LayoutDirection
import app.chat.model.m0_2

/**
 * Most fields pass unchanged into a single child call. cardState, isEditable, tokenUsage and
 * messageState decide which animated cards appear and whether the footer is drawn.
 */
class ChatScreenContent3(
    val isEditable: Boolean,
    val messageState: p.o?,
    val tokenUsage: m0_2?,
    val onRetryClick: di.a_2<*>,
    val messages: List<*>?,
    val isStreaming: Boolean,
    val listState: u0.d_2,
    val pagerState: u0.a_2,
    val onSendClick: di.a_2<*>,
    val onCopyFeedback: di.a_2<*>,
    val keyboardController: o0.b_2?,
    val coroutineScope: kotlinx.coroutines.c0_2,
    val onMessageAction: di.k_2<*, *>,
    val onStop: di.a_2<*>,
    val onEdit: di.k_2<*, *>,
    val onFeedback: di.k_2<*, *>,
    val onOpenUrl: di.k_2<*, *>,
    val onNewChat: di.a_2<*>,
    val isVoiceEnabled: Boolean,
    val onVoiceClick: di.a_2<*>,
    val onImageClick: di.a_2<*>,
    val isImageMode: Boolean,
    val onNavigate: NavigationAction,
    val showTyping: Boolean,
    val onSuggestionClick: di.a_2<*>,
    val snackbarHostState: i0,
    val showBanner: Boolean,
    val bannerContent: di.a_2<*>,
    val cardState: ComponentType?,
    val onDetailNavigate: NavigationAction,
    val bottomBarHeight: c1_2<*>
) : di.o<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as w0
        val composer = p2 as androidx.compose.runtime.j_2
        val changed = (p3 as Number).toInt()
        val composerImpl = composer as n
        // This uses the same dirty-bit rule as the snackbar lambda: with changed 0, dirty becomes
        // 4 or 2 depending on f(padding), and (dirty and 0x13) cannot then equal 18, so such a
        // call always emits the content.
        val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.f(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composerImpl.A()) {
            composerImpl.N()
        } else {
            val companionModifier = androidx.compose.ui.l_2.b
            val fillMaxSize = j1_2.c
            val columnArrangement = androidx.compose.foundation.layout.j_2.c
            val startAlignment = androidx.compose.ui.b_2.y
            // The outer column's policy, locals and modifier are computed before X; the box, the
            // row and the overlay column below repeat this exact sequence with their own values.
            val columnPolicy = androidx.compose.foundation.layout.s.a(columnArrangement, startAlignment, composer, 0)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = androidx.compose.ui.a_2.c(composer, fillMaxSize)
            val nodeConstructor = androidx.compose.ui.node.g.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.g0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g.f
            androidx.compose.runtime.v_2.X(composer, setMeasurePolicy, columnPolicy)
            val setLocals = androidx.compose.ui.node.g.e
            androidx.compose.runtime.v_2.X(composer, setLocals, columnLocals)
            val setKeyHash = androidx.compose.ui.node.g.g
            // The key hash setter runs only when O is set or when J differs from the P value
            // captured before X, so a matching hash is not applied again.
            if (composerImpl.O || composerImpl.J() != columnKeyHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g.d
            androidx.compose.runtime.v_2.X(composer, setModifier, columnModifier)
            val columnScope = androidx.compose.foundation.layout.v_2.a
            val weightedModifier = j1_2.c(androidx.compose.foundation.layout.u_2.a(companionModifier), 1.0f)
            val topPadding = padding.c()
            val localLayoutDirection = z0_2.l
            // Top and both side values come from padding, with the sides resolved against the
            // LayoutDirection read from z0_2.l. The bottom is passed as 0.0f, and the footer or
            // spacer at the end takes bottomBarHeight instead.
            val contentModifier = androidx.compose.foundation.layout.b_2.s(
                weightedModifier,
                androidx.compose.foundation.layout.b_2.i(padding, composerImpl.k(localLayoutDirection) as LayoutDirection),
                topPadding,
                androidx.compose.foundation.layout.b_2.h(padding, composerImpl.k(localLayoutDirection) as LayoutDirection),
                0.0f,
                8
            )
            val boxPolicy = androidx.compose.foundation.layout.n.e(androidx.compose.ui.b_2.a, false)
            val boxKeyHash = composerImpl.P
            val boxLocals = composerImpl.m()
            val boxModifier = androidx.compose.ui.a_2.c(composer, contentModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.g0()
            }
            androidx.compose.runtime.v_2.X(composer, setMeasurePolicy, boxPolicy)
            androidx.compose.runtime.v_2.X(composer, setLocals, boxLocals)
            if (composerImpl.O || composerImpl.J() != boxKeyHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.r(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.v_2.X(composer, setModifier, boxModifier)
            val boxScope = androidx.compose.foundation.layout.q_2.a
            // This string is resolved once per invoke and is also one of the values that decide
            // whether the copy handler is rebuilt.
            val copyFeedbackText = ei.a_2.b0(d0.b_2.chat_copy_feedback, composer)

            // Size of the bottom overlay, measured below and used as list padding
            composerImpl.T(2088845028)
            var rememberedSize = composerImpl.J()
            val empty = androidx.compose.runtime.i_2.a
            if (rememberedSize === empty) {
                // The holder starts from n3.g(0L) and keeps that value until PaywallStateSetter,
                // which is given this holder below, writes a measured value into it.
                rememberedSize = androidx.compose.runtime.v_2.M(n3.g(0L))
                composerImpl.d0(rememberedSize)
            }
            val overlaySize = rememberedSize as c1_2<*>
            composerImpl.p(false)
            val usage = tokenUsage
            // Sending is blocked only when usage and usage.a are both non-null and usage.a is 0; a
            // null usage, or a usage.a of 5, leaves canSend true.
            val noMessagesLeft = usage != null && usage.a != null && usage.a == 0
            val canSend = !noMessagesLeft

            // Copy handler, remembered per callback, keyboard, scope and text
            composerImpl.T(2088859158)
            val copyCallback = onCopyFeedback
            val copyChanged = composerImpl.f(copyCallback)
            val keyboard = keyboardController
            val keyboardChanged = copyChanged or composerImpl.f(keyboard)
            val scope = coroutineScope
            // A new ClearFocusHolder is built when any of the four checks is true or J returns the
            // empty marker. snackbarHostState is captured but not checked, so a different host by
            // itself keeps the old handler.
            val invalid = keyboardChanged or composerImpl.h(scope) or composerImpl.f(copyFeedbackText)
            var copyHandler = composerImpl.J()
            val snackbarHost = snackbarHostState
            if (invalid || copyHandler === empty) {
                copyHandler = ClearFocusHolder(copyCallback, keyboard, scope, snackbarHost, copyFeedbackText)
                composerImpl.d0(copyHandler)
            }
            val onCopy = copyHandler as di.k_2<*, *>
            composerImpl.p(false)
            // Only the fourth value comes from the overlay holder, read through n3.g.b on its a
            // field; the other three are 0.0f.
            val listPadding = androidx.compose.foundation.layout.b_2.c(
                0.0f, 0.0f, 0.0f, n3.g.b((overlaySize.value as n3.g).a), 7
            )
            val newChatClick = onNewChat
            val state = messageState
            // canSend, onCopy and listPadding are computed here; every other argument passes
            // through from the fields unchanged.
            ChatComponents.ChatMessageList(
                state, messages, canSend, isStreaming, listState, pagerState, onSendClick, onCopy,
                onMessageAction, onStop, onEdit, onFeedback, onOpenUrl, newChatClick, null,
                listPadding, null, composer, 0
            )
            val spacing = 12f
            val rowArrangement = androidx.compose.foundation.layout.j_2.g(spacing)
            val centerVertically = androidx.compose.ui.b_2.z
            // The row is placed at alignment b_2.b inside the box, padded with 16 and 12 through
            // b_2.p, filled at 1.0, and its children are spaced by the same 12.
            val topBarModifier = j1_2.c(
                androidx.compose.foundation.layout.b_2.p(
                    boxScope.b(companionModifier, androidx.compose.ui.b_2.b), 16f, spacing
                ),
                1.0f
            )
            val rowPolicy = androidx.compose.foundation.layout.s.a(rowArrangement, centerVertically, composer, 54)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowModifier = androidx.compose.ui.a_2.c(composer, topBarModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.g0()
            }
            androidx.compose.runtime.v_2.X(composer, setMeasurePolicy, rowPolicy)
            androidx.compose.runtime.v_2.X(composer, setLocals, rowLocals)
            if (composerImpl.O || composerImpl.J() != rowKeyHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.v_2.X(composer, setModifier, rowModifier)
            composerImpl.T(-392739309)
            // The banner is emitted only when showBanner is true, while the snackbar host after it
            // is emitted on every call.
            if (showBanner) {
                PaywallComponentsKt.PaywallBanner(bannerContent, null, composer, 0)
            }
            composerImpl.p(false)
            androidx.compose.material3.m_2.d(snackbarHost, null, ChatScreenLambdas.snackbar, composer, 390, 2)
            // PaywallStateSetter is created only when u8.a_2.e returns the empty marker and is
            // then stored with d0, so later calls reuse the same setter.
            var sizeSetter = u8.a_2.e(composerImpl, true, 2088899444)
            if (sizeSetter === empty) {
                sizeSetter = PaywallStateSetter(overlaySize, 6)
                composerImpl.d0(sizeSetter)
            }
            val onOverlaySize = sizeSetter as di.k_2<*, *>
            composerImpl.p(false)
            // The measured modifier is placed on the overlay column itself, so the size passed to
            // the setter covers the animated cards inside that column.
            val measuredModifier = DpSizeModifierKt.onSizeChangedDp(companionModifier, onOverlaySize)
            val bottomCenter = androidx.compose.ui.b_2.t
            val overlayModifier = boxScope.b(measuredModifier, bottomCenter)
            val overlayPolicy = androidx.compose.foundation.layout.s.a(columnArrangement, startAlignment, composer, 0)
            val overlayKeyHash = composerImpl.P
            val overlayLocals = composerImpl.m()
            val overlayNodeModifier = androidx.compose.ui.a_2.c(composer, overlayModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.g0()
            }
            androidx.compose.runtime.v_2.X(composer, setMeasurePolicy, overlayPolicy)
            androidx.compose.runtime.v_2.X(composer, setLocals, overlayLocals)
            if (composerImpl.O || composerImpl.J() != overlayKeyHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.r(overlayKeyHash, composerImpl, overlayKeyHash, setKeyHash)
            }
            androidx.compose.runtime.v_2.X(composer, setModifier, overlayNodeModifier)
            val unknownError = UnknownItem
            val errorType = cardState
            // Each of the five animated blocks below is driven by its boolean second argument. The
            // first three compare cardState with UnknownItem, MessageLengthExceededError and
            // ContentPolicyViolationError.
            androidx.compose.animation.d_2.c(
                columnScope, errorType == unknownError, null, null, null, null,
                ChatScreenLambdas.unknownErrorCard, composer, 1572870, 30
            )
            androidx.compose.animation.d_2.c(
                columnScope, errorType == MessageLengthExceededError, null, null, null, null,
                ChatScreenLambdas.messageLengthErrorCard, composer, 1572870, 30
            )
            androidx.compose.animation.d_2.c(
                columnScope, errorType == ContentPolicyViolationError, null, null, null, null,
                ChatScreenLambdas.policyViolationErrorCard, composer, 1572870, 30
            )
            val editable = isEditable
            // This is the same zero-usage test as canSend, limited to editable mode;
            // AnalyzerComposables receives usage for the block's content.
            val limitReachedWhileEditable = editable && usage != null && usage.a != null && usage.a == 0
            androidx.compose.animation.d_2.c(
                columnScope, limitReachedWhileEditable, null, null, null, null,
                androidx.compose.runtime.internal.b_2.b(1442545653, AnalyzerComposables(usage, 1), composer),
                composer, 1572870, 30
            )
            // The last block follows state.e, and a null messageState keeps it off; its content is
            // built with onDetailNavigate.
            androidx.compose.animation.d_2.c(
                columnScope, state != null && state.e, null, null, null, null,
                androidx.compose.runtime.internal.b_2.b(526648468, ComponentLambdas(3, onDetailNavigate), composer),
                composer, 1572870, 30
            )
            composerImpl.p(true)
            // The three prompts share the bottomCenter alignment and get onVoiceClick as their
            // second argument; each has its own flag: isVoiceEnabled, isImageMode or showTyping.
            val voiceModifier = boxScope.b(companionModifier, bottomCenter)
            val voiceEnabled = isVoiceEnabled
            val onDismiss = onVoiceClick
            ChatComponents.VoicePrompt(voiceEnabled, onDismiss, onImageClick, voiceModifier, composer, 0)
            val imageModeModifier = boxScope.b(companionModifier, bottomCenter)
            val navigate = onNavigate
            ChatComponents.ImageModePrompt(isImageMode, onDismiss, navigate, imageModeModifier, composer, 0)
            val typingModifier = boxScope.b(companionModifier, bottomCenter)
            val suggestionClick = onSuggestionClick
            ChatComponents.TypingPrompt(showTyping, onDismiss, suggestionClick, typingModifier, composer, 0)
            composerImpl.p(true)
            val barHeight = bottomBarHeight
            // Footer with remaining messages, or a spacer matching the bottom bar height
            if (!editable && (state == null || !state.e)) {
                composerImpl.T(318296957)
                // remaining is null when usage is null, and it can still be null through usage.a.
                val remaining = if (usage != null) usage.a else null
                val footerPadding = androidx.compose.foundation.layout.b_2.c(
                    androidx.compose.foundation.layout.b_2.i(padding, composerImpl.k(localLayoutDirection) as LayoutDirection),
                    0.0f,
                    androidx.compose.foundation.layout.b_2.h(padding, composerImpl.k(localLayoutDirection) as LayoutDirection),
                    n3.g.b((barHeight.value as n3.g).a),
                    2
                )
                ChatCards.RemainingMessagesBar(remaining, onRetryClick, null, footerPadding, composer, 0)
                composerImpl.p(false)
            } else {
                composerImpl.T(318712946)
                // When the footer is absent, the spacer keeps the bottom space, with its height
                // taken from n3.g.b on bottomBarHeight's a field.
                androidx.compose.foundation.layout.b_2.d(
                    composer, j1_2.d(companionModifier, n3.g.b((barHeight.value as n3.g).a))
                )
                composerImpl.p(false)
            }
            composerImpl.p(true)
        }
        return Unit
    }
}
