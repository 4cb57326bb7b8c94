/*
 * Builds the ancestry analyzer's ChatScreen from live state holders and view-model callbacks each
 * time it is invoked. invoke may return early based on its int flags and A(). Otherwise it reads
 * the current value of every c1_2 holder. It then obtains ten method references on
 * AncestryAnalyzerViewModel plus a RateLimitCheckAction and a DeferredAction. Each one comes from
 * a block that reuses the value J() returns, unless a change check reports true or that value
 * equals the i_2.a value held in empty. In that case a new object is built and passed to d0.
 * Everything then goes to ChatScreen, with its last four parameters null and flags 0.
 */
package ai.echo.feature.ancestryanalyzer;

import ai.echo.app.navigation.NavActionHandler;
import ai.echo.app.navigation.NavigationAction;
import ai.echo.core.data.util.DeferredAction;
import ai.echo.core.ui.component.AttachmentState;
import ai.echo.core.ui.component.AttachmentStateCompanion;
import ai.echo.core.ui.component.ComponentType;

import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.n2_2;
import androidx.compose.runtime.v0_2;

import java.util.List;

import app.chat.model.Conversation;
import app.chat.model.RateLimits;

/**
 * Most fields hold c1_2 state holders that are read on each invocation rather than captured as
 * plain values. The view model, handlers and modifier are fixed at construction.
 */
public final class AncestryAnalyzerRouteLambda implements di.n {
    public final AncestryAnalyzerViewModel $displayState;
    public final di.a_2 $onSendMessage;
    public final NavigationAction $navController;
    public final c1_2 $navMessageLimitDismissed;
    public final c1_2 $state;
    public final c1_2 $reducer;
    public final NavActionHandler $navigationCommand;
    public final androidx.compose.ui.l_2 $modifier;
    public final c1_2 $onBack;
    public final c1_2 $onCloseAttachment;
    public final c1_2 $audioPermissionReady;
    public final c1_2 $conversationState;
    public final c1_2 $rateLimitState;
    public final c1_2 $isFullScreen;

    public AncestryAnalyzerRouteLambda(AncestryAnalyzerViewModel displayState, di.a_2 onSendMessage, NavigationAction navController, c1_2 navMessageLimitDismissed, c1_2 state, c1_2 reducer, NavActionHandler navigationCommand, androidx.compose.ui.l_2 modifier, c1_2 onBack, c1_2 onCloseAttachment, c1_2 audioPermissionReady, c1_2 conversationState, c1_2 rateLimitState, c1_2 isFullScreen) {
        this.$displayState = displayState;
        this.$onSendMessage = onSendMessage;
        this.$navController = navController;
        this.$navMessageLimitDismissed = navMessageLimitDismissed;
        this.$state = state;
        this.$reducer = reducer;
        this.$navigationCommand = navigationCommand;
        this.$modifier = modifier;
        this.$onBack = onBack;
        this.$onCloseAttachment = onCloseAttachment;
        this.$audioPermissionReady = audioPermissionReady;
        this.$conversationState = conversationState;
        this.$rateLimitState = rateLimitState;
        this.$isFullScreen = isFullScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composerScope = (androidx.compose.runtime.j_2) obj;
        // Only the two lowest flag bits are tested. With flags 2 (binary 10) and A() true, N() is
        // called and nothing is read or rendered. With 0, 1 or 3, rendering always proceeds.
        if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.n) composerScope).A()) {
            ((androidx.compose.runtime.n) composerScope).N();
            return kotlin.Unit.INSTANCE;
        }
        // Field names do not match their contents. $onBack supplies the Conversation,
        // $onCloseAttachment the list, $audioPermissionReady the ComponentType and $isFullScreen
        // the AttachmentState.
        Conversation conversation = (Conversation) this.$onBack.getValue();
        List list = (List) this.$onCloseAttachment.getValue();
        c1_2 navMessageLimitDismissed = this.$navMessageLimitDismissed;
        // This boolean becomes ChatScreen's third argument. The same holder is also handed to
        // RateLimitCheckAction below as the flag that bypasses the limit check.
        boolean dismissed = ((Boolean) navMessageLimitDismissed.getValue()).booleanValue();
        // $state is assigned to an n2_2 variable. Its RateLimits value goes to ChatScreen, and the
        // holder itself goes to both RateLimitCheckAction and DeferredAction.
        n2_2 state = this.$state;
        RateLimits rateLimits = (RateLimits) state.getValue();
        ComponentType componentType = (ComponentType) this.$audioPermissionReady.getValue();
        boolean conversationFlag = ((Boolean) this.$conversationState.getValue()).booleanValue();
        boolean rateLimitFlag = ((Boolean) this.$rateLimitState.getValue()).booleanValue();
        AttachmentState attachmentState = (AttachmentState) this.$isFullScreen.getValue();
        androidx.compose.runtime.n composerImpl = (androidx.compose.runtime.n) composerScope;
        // Each callback block from here on follows one pattern. T is called with a fixed key,
        // h(viewModel) is checked, and J's value is reused unless h is true or it equals empty.
        // p(false) then closes the block. Keep every T paired with its closing p(false), as each
        // block here does.
        composerImpl.T(-1623802579);
        AncestryAnalyzerViewModel ancestryAnalyzerViewModel = this.$displayState;
        boolean stopMessageChanged = composerImpl.h(ancestryAnalyzerViewModel);
        Object stopMessageCached = composerImpl.J();
        v0_2 empty = androidx.compose.runtime.i_2.a;
        if (stopMessageChanged || stopMessageCached == empty) {
            // The reference targets onStopMessage()V with arity 0. The leading constructor
            // argument matches the parameter count in the descriptor string.
            stopMessageCached = new AncestryAnalyzerRouteKt$AncestryAnalyzerRoute$5$1$1(0, ancestryAnalyzerViewModel, AncestryAnalyzerViewModel.class, "onStopMessage", "onStopMessage()V", 0);
            composerImpl.d0(stopMessageCached);
        }
        ji.f_2 stopMessageRef = (ji.f_2) stopMessageCached;
        composerImpl.p(false);
        composerImpl.T(-1623801051);
        boolean speakChanged = composerImpl.h(ancestryAnalyzerViewModel);
        Object speakCached = composerImpl.J();
        if (speakChanged || speakCached == empty) {
            // speak takes one Message, so this reference is built with arity 1 and later cast to
            // di.k_2 rather than di.a_2.
            speakCached = new AncestryAnalyzerRouteKt$AncestryAnalyzerRoute$5$2$1(1, ancestryAnalyzerViewModel, AncestryAnalyzerViewModel.class, "speak", "speak(Lai/echo/core/data/model/Message;)V", 0);
            composerImpl.d0(speakCached);
        }
        ji.f_2 speakRef = (ji.f_2) speakCached;
        composerImpl.p(false);
        composerImpl.T(-1623791405);
        boolean refreshChanged = composerImpl.h(ancestryAnalyzerViewModel);
        Object refreshCached = composerImpl.J();
        if (refreshChanged || refreshCached == empty) {
            refreshCached = new AncestryAnalyzerRouteKt$AncestryAnalyzerRoute$5$3$1(0, ancestryAnalyzerViewModel, AncestryAnalyzerViewModel.class, "onRefreshRateLimits", "onRefreshRateLimits()V", 0);
            composerImpl.d0(refreshCached);
        }
        ji.f_2 refreshRef = (ji.f_2) refreshCached;
        composerImpl.p(false);
        composerImpl.T(-1623789715);
        boolean sendChanged = composerImpl.h(ancestryAnalyzerViewModel);
        Object sendCached = composerImpl.J();
        if (sendChanged || sendCached == empty) {
            sendCached = new AncestryAnalyzerRouteKt$AncestryAnalyzerRoute$5$4$1(0, ancestryAnalyzerViewModel, AncestryAnalyzerViewModel.class, "onSendMessage", "onSendMessage()V", 0);
            composerImpl.d0(sendCached);
        }
        ji.f_2 sendRef = (ji.f_2) sendCached;
        composerImpl.p(false);
        composerImpl.T(-1623788146);
        boolean errorDismissChanged = composerImpl.h(ancestryAnalyzerViewModel);
        Object errorDismissCached = composerImpl.J();
        if (errorDismissChanged || errorDismissCached == empty) {
            errorDismissCached = new AncestryAnalyzerRouteKt$AncestryAnalyzerRoute$5$5$1(0, ancestryAnalyzerViewModel, AncestryAnalyzerViewModel.class, "onErrorDismiss", "onErrorDismiss()V", 0);
            composerImpl.d0(errorDismissCached);
        }
        ji.f_2 errorDismissRef = (ji.f_2) errorDismissCached;
        composerImpl.p(false);
        composerImpl.T(-1623786643);
        boolean copyChanged = composerImpl.h(ancestryAnalyzerViewModel);
        Object copyCached = composerImpl.J();
        if (copyChanged || copyCached == empty) {
            copyCached = new AncestryAnalyzerRouteKt$AncestryAnalyzerRoute$5$6$1(0, ancestryAnalyzerViewModel, AncestryAnalyzerViewModel.class, "onCopyMessage", "onCopyMessage()V", 0);
            composerImpl.d0(copyCached);
        }
        ji.f_2 copyRef = (ji.f_2) copyCached;
        composerImpl.p(false);
        composerImpl.T(-1623785041);
        boolean ratingDismissChanged = composerImpl.h(ancestryAnalyzerViewModel);
        Object ratingDismissCached = composerImpl.J();
        if (ratingDismissChanged || ratingDismissCached == empty) {
            ratingDismissCached = new AncestryAnalyzerRouteKt$AncestryAnalyzerRoute$5$7$1(0, ancestryAnalyzerViewModel, AncestryAnalyzerViewModel.class, "onRatingDismiss", "onRatingDismiss()V", 0);
            composerImpl.d0(ratingDismissCached);
        }
        ji.f_2 ratingDismissRef = (ji.f_2) ratingDismissCached;
        composerImpl.p(false);
        composerImpl.T(-1623783239);
        boolean stopListeningChanged = composerImpl.h(ancestryAnalyzerViewModel);
        Object stopListeningCached = composerImpl.J();
        if (stopListeningChanged || stopListeningCached == empty) {
            // The target method is onStopListeningOrSpeaking, yet the result fills ChatScreen's
            // onStopListening slot.
            stopListeningCached = new AncestryAnalyzerRouteKt$AncestryAnalyzerRoute$5$8$1(0, ancestryAnalyzerViewModel, AncestryAnalyzerViewModel.class, "onStopListeningOrSpeaking", "onStopListeningOrSpeaking()V", 0);
            composerImpl.d0(stopListeningCached);
        }
        ji.f_2 stopListeningRef = (ji.f_2) stopListeningCached;
        composerImpl.p(false);
        composerImpl.T(-1623781331);
        boolean imageSelectChanged = composerImpl.h(ancestryAnalyzerViewModel);
        Object imageSelectCached = composerImpl.J();
        if (imageSelectChanged || imageSelectCached == empty) {
            // onImageSelect takes a Uri, hence the arity of 1 and the di.k_2 cast further down.
            imageSelectCached = new AncestryAnalyzerRouteKt$AncestryAnalyzerRoute$5$9$1(1, ancestryAnalyzerViewModel, AncestryAnalyzerViewModel.class, "onImageSelect", "onImageSelect(Landroid/net/Uri;)V", 0);
            composerImpl.d0(imageSelectCached);
        }
        ji.f_2 imageSelectRef = (ji.f_2) imageSelectCached;
        composerImpl.p(false);
        composerImpl.T(-1623779503);
        boolean attachmentCloseChanged = composerImpl.h(ancestryAnalyzerViewModel);
        Object attachmentCloseCached = composerImpl.J();
        if (attachmentCloseChanged || attachmentCloseCached == empty) {
            attachmentCloseCached = new AncestryAnalyzerRouteKt$AncestryAnalyzerRoute$5$10$1(0, ancestryAnalyzerViewModel, AncestryAnalyzerViewModel.class, "onAttachmentClose", "onAttachmentClose()V", 0);
            composerImpl.d0(attachmentCloseCached);
        }
        ji.f_2 attachmentCloseRef = (ji.f_2) attachmentCloseCached;
        composerImpl.p(false);
        composerImpl.T(-1623812055);
        // This block checks five inputs instead of one: the three holders and the NavActionHandler
        // through f, and the view model through h. The non-short-circuit | ensures every check
        // runs even once an earlier one is true.
        boolean limitCheckChanged = composerImpl.f(navMessageLimitDismissed) | composerImpl.f(state) | composerImpl.f(this.$reducer);
        NavActionHandler navActionHandler = this.$navigationCommand;
        boolean limitCheckChanged2 = limitCheckChanged | composerImpl.f(navActionHandler) | composerImpl.h(ancestryAnalyzerViewModel);
        Object limitCheckCached = composerImpl.J();
        if (limitCheckChanged2 || limitCheckCached == empty) {
            // Argument order matters. RateLimitCheckAction treats navMessageLimitDismissed as its
            // bypass flag and $state as the RateLimits source, and it writes true into $reducer
            // when the daily count is 0.
            RateLimitCheckAction rateLimitCheckAction = new RateLimitCheckAction(navActionHandler, ancestryAnalyzerViewModel, navMessageLimitDismissed, this.$state, this.$reducer);
            composerImpl.d0(rateLimitCheckAction);
            limitCheckCached = rateLimitCheckAction;
        }
        // ChatScreen receives this limit-checking action, not the plain sendRef, in its send-click
        // slot. sendRef goes into the later onSendMessage slot.
        di.a_2 onSendWithLimitCheck = (di.a_2) limitCheckCached;
        composerImpl.p(false);
        di.a_2 onStopMessage = (di.a_2) stopMessageRef;
        di.k_2 onSpeak = (di.k_2) speakRef;
        di.a_2 onStopListening = (di.a_2) stopListeningRef;
        composerImpl.T(-1623799463);
        // DeferredAction is built only from the rate-limits holder and the NavActionHandler, so
        // only those two are checked. It is constructed with the integer 1 as its first argument.
        boolean deferredChanged = composerImpl.f(state) | composerImpl.f(navActionHandler);
        Object deferredCached = composerImpl.J();
        if (deferredChanged || deferredCached == empty) {
            DeferredAction deferredAction = new DeferredAction(1, navActionHandler, state);
            composerImpl.d0(deferredAction);
            deferredCached = deferredAction;
        }
        di.a_2 onDeferredAction = (di.a_2) deferredCached;
        composerImpl.p(false);
        di.a_2 onRefreshRateLimits = (di.a_2) refreshRef;
        di.a_2 onSend = (di.a_2) sendRef;
        di.a_2 onErrorDismiss = (di.a_2) errorDismissRef;
        di.a_2 onCopyMessage = (di.a_2) copyRef;
        di.a_2 onRatingDismiss = (di.a_2) ratingDismissRef;
        di.k_2 onImageSelect = (di.k_2) imageSelectRef;
        di.a_2 onAttachmentClose = (di.a_2) attachmentCloseRef;
        AttachmentStateCompanion companion = AttachmentState.Companion;
        // this.$onSendMessage lands in ChatScreen's ninth position, which is the onBack slot in
        // AncestryAnalyzerPanelLambda's ordering. The four trailing nulls fill the colors,
        // scaffoldState, appConfig and state positions.
        ChatScreenKt.ChatScreen(conversation, list, dismissed, rateLimits, componentType, conversationFlag, rateLimitFlag, attachmentState, this.$onSendMessage, this.$navController, onSendWithLimitCheck, onStopMessage, onSpeak, onStopListening, onDeferredAction, onRefreshRateLimits, onSend, onErrorDismiss, onCopyMessage, onRatingDismiss, onImageSelect, onAttachmentClose, this.$modifier, null, null, null, null, composerImpl, 0);
        return kotlin.Unit.INSTANCE;
    }
}
