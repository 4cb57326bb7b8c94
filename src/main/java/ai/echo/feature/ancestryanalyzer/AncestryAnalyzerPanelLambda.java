/*
 * Captures every argument of one ChatScreenKt.ChatScreen call so the call can be repeated later as
 * a two-argument function. The constructor stores twenty-seven values in final fields. invoke
 * casts its first argument to the composerScope, unboxes and discards the second, and passes all
 * stored values unchanged, followed by v_2.d0(1).
 */
package ai.echo.feature.ancestryanalyzer;

import ai.echo.app.navigation.NavigationAction;
import ai.echo.config.EchoAppConfig;
import ai.echo.core.ui.component.AttachmentState;
import ai.echo.core.ui.component.ComponentType;

import androidx.compose.ui.platform.g2_2;

import java.util.List;

import app.chat.model.Conversation;
import app.chat.model.RateLimits;

/**
 * The fields are assigned once and read only by invoke, so every invocation renders from the same
 * captured inputs.
 */
public final class AncestryAnalyzerPanelLambda implements di.n {
    public final Conversation $messages;
    public final List $inputBarState;
    public final boolean $rateLimitState;
    public final RateLimits $rateLimits;
    public final ComponentType $componentType;
    public final boolean $conversationFlag;
    public final boolean $rateLimitFlag;
    public final AttachmentState $attachmentState;
    public final di.a_2 $onBack;
    public final NavigationAction $navigationAction;
    public final di.a_2 $onSendClick;
    public final di.a_2 $onStopMessage;
    public final di.k_2 $onSpeak;
    public final di.a_2 $onStopListening;
    public final di.a_2 $onDeferredAction;
    public final di.a_2 $onRefreshRateLimits;
    public final di.a_2 $onSendMessage;
    public final di.a_2 $onErrorDismiss;
    public final di.a_2 $onCopyMessage;
    public final di.a_2 $onRatingDismiss;
    public final di.k_2 $onImageSelect;
    public final di.a_2 $onAttachmentClose;
    public final androidx.compose.ui.l_2 $modifier;
    public final o0.b_2 $colors;
    public final g2_2 $scaffoldState;
    public final EchoAppConfig $appConfig;
    public final p0.f_2 $state;

    /**
     * The trailing int parameter is accepted but not stored, so it never reaches invoke. The
     * constant 1 given to d0 does not depend on it.
     */
    public AncestryAnalyzerPanelLambda(Conversation messages, List inputBarState, boolean rateLimitState, RateLimits rateLimits, ComponentType componentType, boolean conversationFlag, boolean rateLimitFlag,
            AttachmentState attachmentState, di.a_2 onBack, NavigationAction navigationAction, di.a_2 onSendClick, di.a_2 onStopMessage, di.k_2 onSpeak,
            di.a_2 onStopListening, di.a_2 onDeferredAction, di.a_2 onRefreshRateLimits, di.a_2 onSendMessage, di.a_2 onErrorDismiss, di.a_2 onCopyMessage, di.a_2 onRatingDismiss, di.k_2 onImageSelect, di.a_2 onAttachmentClose,
            androidx.compose.ui.l_2 modifier, o0.b_2 colors, g2_2 scaffoldState, EchoAppConfig appConfig, p0.f_2 state, int i) {
        this.$messages = messages;
        this.$inputBarState = inputBarState;
        this.$rateLimitState = rateLimitState;
        this.$rateLimits = rateLimits;
        this.$componentType = componentType;
        this.$conversationFlag = conversationFlag;
        this.$rateLimitFlag = rateLimitFlag;
        this.$attachmentState = attachmentState;
        this.$onBack = onBack;
        this.$navigationAction = navigationAction;
        this.$onSendClick = onSendClick;
        this.$onStopMessage = onStopMessage;
        this.$onSpeak = onSpeak;
        this.$onStopListening = onStopListening;
        this.$onDeferredAction = onDeferredAction;
        this.$onRefreshRateLimits = onRefreshRateLimits;
        this.$onSendMessage = onSendMessage;
        this.$onErrorDismiss = onErrorDismiss;
        this.$onCopyMessage = onCopyMessage;
        this.$onRatingDismiss = onRatingDismiss;
        this.$onImageSelect = onImageSelect;
        this.$onAttachmentClose = onAttachmentClose;
        this.$modifier = modifier;
        this.$colors = colors;
        this.$scaffoldState = scaffoldState;
        this.$appConfig = appConfig;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a j_2 or the cast throws. The second must be a Number, but
        // its value is ignored.
        androidx.compose.runtime.j_2 composerScope = (androidx.compose.runtime.j_2) obj;
        ((Number) obj2).intValue();
        // Arguments go in field declaration order, and ChatScreen takes them by position. Many
        // callbacks share the di.a_2 type, so swapping two of them would still compile but would
        // wire the wrong action.
        ChatScreenKt.ChatScreen(this.$messages, this.$inputBarState, this.$rateLimitState, this.$rateLimits, this.$componentType, this.$conversationFlag, this.$rateLimitFlag, this.$attachmentState, this.$onBack, this.$navigationAction, this.$onSendClick, this.$onStopMessage, this.$onSpeak, this.$onStopListening, this.$onDeferredAction, this.$onRefreshRateLimits, this.$onSendMessage, this.$onErrorDismiss, this.$onCopyMessage, this.$onRatingDismiss, this.$onImageSelect, this.$onAttachmentClose, this.$modifier, this.$colors, this.$scaffoldState, this.$appConfig, this.$state, composerScope, androidx.compose.runtime.v_2.d0(1));
        return kotlin.Unit.INSTANCE;
    }
}
