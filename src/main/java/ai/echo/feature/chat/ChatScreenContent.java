/*
 * Feeds the chat screen. invoke takes a Composer and a Number holding flags, and unless the skip
 * check passes it reads the current value of each state it holds, gathers callbacks, and passes
 * values and callbacks in one call to ChatKt.ChatScreen. The callbacks are nineteen ChatViewModel
 * method references, a ChatSendAction, three BannerActionLambda and two BannerTrackLambda objects,
 * plus an AttachmentResultHandler and a ShareImageHandler. Each one is built only when a key check
 * reports true or the cached object equals i_2.a, and otherwise reused, so ChatScreen gets stable
 * instances across passes. NavActionHandler is a key for every banner, tracking and send callback.
 */
package ai.echo.feature.chat;

import ai.echo.app.navigation.NavActionHandler;
import ai.echo.app.navigation.NavigationAction;
import ai.echo.core.ui.component.AttachmentState;
import ai.echo.core.ui.component.AttachmentStateCompanion;
import ai.echo.core.ui.component.ComponentType;
import ai.echo.core.ui.component.MessageInputState;
import ai.echo.core.ui.component.MessageInputStateCompanion;
import ai.echo.core.ui.component.SpeechRecognitionState;
import ai.echo.feature.chat.data.ImageSaveState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import di.Function0;
import di.Function1;
import di.Function2;

import java.util.List;

import ji.KFunction;

import o8.AttachmentLauncher;

import oi.AcquisitionScope;

import app.chat.model.Conversation;
import app.chat.model.RateLimits;

import qh.Unit;

import u0.ListState;
import u0.PagerState;

/**
 * All fields are final and set by the constructor. Within invoke each MutableState field is read
 * through getValue, so the values passed on reflect the state at the time of the call, not at
 * construction.
 */
public final class ChatScreenContent implements Function2 {
	public final ChatViewModel viewModel;
	public final Function0 callback;
	public final NavigationAction navigationAction;
	/**
	 * Its value must be a non-null Boolean. It is also a key for the send action and the vision
	 * banner, whose BannerActionLambda type 1 navigates to "ogVision" only while this value is
	 * false.
	 */
	public final MutableState premiumState;
	/**
	 * Holds RateLimits or null. Besides being read for ChatScreen, it is a key for the send action
	 * and the message-limit banner, which picks "messageLimit" only when the remaining daily count
	 * is exactly 0.
	 */
	public final MutableState rateLimitsState;
	public final MutableState sendState;
	public final MutableState secondarySendState;
	public final NavActionHandler actionHandler;
	public final AttachmentLauncher attachmentLauncher;
	public final AcquisitionScope acquisitionScope;
	public final androidx.lifecycle.t_2 lifecycleOwner;
	/**
	 * Passed with the view model to ShareImageHandler and checked as one of its keys.
	 */
	public final String shareText;
	/**
	 * Given to BannerActionLambda type 2, which sets it to true before navigating to
	 * "ogPromptImage".
	 */
	public final MutableState promptImageBannerState;
	public final NavigationAction secondaryNavigationAction;
	public final Modifier modifier;
	public final MutableState conversationState;
	public final MutableState messagesState;
	public final MutableState messageInputState;
	public final MutableState componentTypeState;
	public final MutableState firstFlagState;
	public final MutableState speechRecognitionState;
	public final MutableState secondFlagState;
	public final MutableState thirdFlagState;
	public final MutableState listState;
	public final MutableState attachmentState;
	public final MutableState imageSaveState;
	public final MutableState fourthFlagState;
	public final MutableState fifthFlagState;
	public final MutableState sixthFlagState;
	public final MutableState pagerState;
	/**
	 * This state and attachmentExtraState go only to AttachmentResultHandler and are not among its
	 * keys, so swapping either instance alone does not rebuild that handler.
	 */
	public final MutableState attachmentResultState;
	public final MutableState attachmentExtraState;

	/**
	 * Stores each argument without checks. A null state field only fails once invoke calls
	 * getValue on it.
	 */
	public ChatScreenContent(ChatViewModel viewModel, Function0 callback, NavigationAction navigationAction, MutableState premiumState, MutableState rateLimitsState, MutableState sendState,
			MutableState secondarySendState, NavActionHandler actionHandler, AttachmentLauncher attachmentLauncher, AcquisitionScope acquisitionScope, androidx.lifecycle.t_2 lifecycleOwner, String shareText,
			MutableState promptImageBannerState, NavigationAction secondaryNavigationAction, Modifier modifier, MutableState conversationState, MutableState messagesState,
			MutableState messageInputState, MutableState componentTypeState, MutableState firstFlagState, MutableState speechRecognitionState, MutableState secondFlagState,
			MutableState thirdFlagState, MutableState listState, MutableState attachmentState, MutableState imageSaveState, MutableState fourthFlagState,
			MutableState fifthFlagState, MutableState sixthFlagState, MutableState pagerState, MutableState attachmentResultState, MutableState attachmentExtraState) {
		this.viewModel = viewModel;
		this.callback = callback;
		this.navigationAction = navigationAction;
		this.premiumState = premiumState;
		this.rateLimitsState = rateLimitsState;
		this.sendState = sendState;
		this.secondarySendState = secondarySendState;
		this.actionHandler = actionHandler;
		this.attachmentLauncher = attachmentLauncher;
		this.acquisitionScope = acquisitionScope;
		this.lifecycleOwner = lifecycleOwner;
		this.shareText = shareText;
		this.promptImageBannerState = promptImageBannerState;
		this.secondaryNavigationAction = secondaryNavigationAction;
		this.modifier = modifier;
		this.conversationState = conversationState;
		this.messagesState = messagesState;
		this.messageInputState = messageInputState;
		this.componentTypeState = componentTypeState;
		this.firstFlagState = firstFlagState;
		this.speechRecognitionState = speechRecognitionState;
		this.secondFlagState = secondFlagState;
		this.thirdFlagState = thirdFlagState;
		this.listState = listState;
		this.attachmentState = attachmentState;
		this.imageSaveState = imageSaveState;
		this.fourthFlagState = fourthFlagState;
		this.fifthFlagState = fifthFlagState;
		this.sixthFlagState = sixthFlagState;
		this.pagerState = pagerState;
		this.attachmentResultState = attachmentResultState;
		this.attachmentExtraState = attachmentExtraState;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final Object invoke(Object obj, Object changed) {
		Composer composerArg = (Composer)obj;

		// Skip path: when the low two bits of changed equal 2 and A() on the composer returns
		// true, N() is called and the method returns before reading any state or calling
		// ChatScreen. For example, changed = 6 (binary 110) gives 6 & 3 = 2, while 1 or 3 always
		// runs the full body.
		if ((((Number)changed).intValue() & 3) == 2) {
			ComposerImpl skippingComposer = (ComposerImpl)composerArg;

			if (skippingComposer.A()) {
				skippingComposer.N();

				return Unit.INSTANCE;
			}
		}

		// Every state is read up front. Boolean states must hold non-null values, since unboxing
		// null throws NullPointerException, and each cast throws ClassCastException if a state
		// holds another type.
		Conversation conversation = (Conversation)conversationState.getValue();
		List messages = (List)messagesState.getValue();
		MessageInputState inputState = (MessageInputState)messageInputState.getValue();
		boolean premium = (Boolean)premiumState.getValue();
		RateLimits rateLimits = (RateLimits)rateLimitsState.getValue();
		ComponentType componentType = (ComponentType)componentTypeState.getValue();
		boolean firstFlag = (Boolean)firstFlagState.getValue();
		SpeechRecognitionState speechState = (SpeechRecognitionState)speechRecognitionState.getValue();
		boolean secondFlag = (Boolean)secondFlagState.getValue();
		boolean thirdFlag = (Boolean)thirdFlagState.getValue();
		ListState list = (ListState)listState.getValue();
		AttachmentState attachment = (AttachmentState)attachmentState.getValue();
		ImageSaveState imageSave = (ImageSaveState)imageSaveState.getValue();
		boolean fourthFlag = (Boolean)fourthFlagState.getValue();
		boolean fifthFlag = (Boolean)fifthFlagState.getValue();
		boolean sixthFlag = (Boolean)sixthFlagState.getValue();
		PagerState pager = (PagerState)pagerState.getValue();

		ComposerImpl composer = (ComposerImpl)composerArg;
		// T and p(false) calls bracket each cluster of cached objects below. Here the cluster is
		// the nineteen view-model method references.
		composer.T(962249485);
		ChatViewModel chatViewModel = viewModel;
		boolean keyChanged = composer.h(chatViewModel);
		Object remembered = composer.J();
		androidx.compose.runtime.v0_2 empty = androidx.compose.runtime.i_2.a;

		// Caching rule used for every callback here: a new object is built and passed to d0 only
		// when the key check is true or J returned the same object as i_2.a. Otherwise the object
		// from J is reused, so passes with the same view model give ChatScreen the same reference.
		if (keyChanged || remembered == empty) {
			// The leading 0 or 1 matches the parameter count in the descriptor: 0 for
			// onStopMessage()V, 1 for speak taking a Message. The strings name the ChatViewModel
			// method each reference calls.
			remembered = new ChatRouteKt$ChatRoute$5$1$1(0, chatViewModel, ChatViewModel.class, "onStopMessage", "onStopMessage()V", 0);
			composer.d0(remembered);
		}

		// Each cached object is read back as a KFunction and later cast to Function0 or Function1
		// before reaching ChatScreen.
		KFunction onStopMessageRef = (KFunction)remembered;
		// From here each key check comes from a_2.w, called with the composer, false, a number and
		// the view model, instead of the direct h call used for the first reference.
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962251013, chatViewModel);
		remembered = composer.J();

		if (keyChanged || remembered == empty) {
			remembered = new ChatRouteKt$ChatRoute$5$2$1(1, chatViewModel, ChatViewModel.class, "speak", "speak(Lai/echo/core/data/model/Message;)V", 0);
			composer.d0(remembered);
		}

		KFunction speakRef = (KFunction)remembered;
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962252567, chatViewModel);
		remembered = composer.J();

		if (keyChanged || remembered == empty) {
			remembered = new ChatRouteKt$ChatRoute$5$3$1(0, chatViewModel, ChatViewModel.class, "onRegenerateLastMessage", "onRegenerateLastMessage()V", 0);
			composer.d0(remembered);
		}

		KFunction onRegenerateLastMessageRef = (KFunction)remembered;
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962262804, chatViewModel);
		remembered = composer.J();

		if (keyChanged || remembered == empty) {
			remembered = new ChatRouteKt$ChatRoute$5$4$1(1, chatViewModel, ChatViewModel.class, "onMessageInputChange", "onMessageInputChange(Ljava/lang/String;)V", 0);
			composer.d0(remembered);
		}

		KFunction onMessageInputChangeRef = (KFunction)remembered;
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962264755, chatViewModel);
		remembered = composer.J();

		if (keyChanged || remembered == empty) {
			remembered = new ChatRouteKt$ChatRoute$5$5$1(0, chatViewModel, ChatViewModel.class, "onRefreshRateLimits", "onRefreshRateLimits()V", 0);
			composer.d0(remembered);
		}

		KFunction onRefreshRateLimitsRef = (KFunction)remembered;
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962266445, chatViewModel);
		remembered = composer.J();

		if (keyChanged || remembered == empty) {
			remembered = new ChatRouteKt$ChatRoute$5$6$1(0, chatViewModel, ChatViewModel.class, "onSendMessage", "onSendMessage()V", 0);
			composer.d0(remembered);
		}

		KFunction onSendMessageRef = (KFunction)remembered;
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962268014, chatViewModel);
		remembered = composer.J();

		if (keyChanged || remembered == empty) {
			remembered = new ChatRouteKt$ChatRoute$5$7$1(0, chatViewModel, ChatViewModel.class, "onErrorDismiss", "onErrorDismiss()V", 0);
			composer.d0(remembered);
		}

		KFunction onErrorDismissRef = (KFunction)remembered;
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962271053, chatViewModel);
		remembered = composer.J();

		if (keyChanged || remembered == empty) {
			remembered = new ChatRouteKt$ChatRoute$5$8$1(0, chatViewModel, ChatViewModel.class, "onCopyMessage", "onCopyMessage()V", 0);
			composer.d0(remembered);
		}

		KFunction onCopyMessageRef = (KFunction)remembered;
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962272655, chatViewModel);
		remembered = composer.J();

		if (keyChanged || remembered == empty) {
			remembered = new ChatRouteKt$ChatRoute$5$9$1(0, chatViewModel, ChatViewModel.class, "onRatingDismiss", "onRatingDismiss()V", 0);
			composer.d0(remembered);
		}

		KFunction onRatingDismissRef = (KFunction)remembered;
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962274553, chatViewModel);
		remembered = composer.J();

		if (keyChanged || remembered == empty) {
			remembered = new ChatRouteKt$ChatRoute$5$10$1(0, chatViewModel, ChatViewModel.class, "onStartListeningWithClick", "onStartListeningWithClick()V", 0);
			composer.d0(remembered);
		}

		KFunction onStartListeningWithClickRef = (KFunction)remembered;
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962276729, chatViewModel);
		remembered = composer.J();

		// This reference and the two built next all bind onStopListeningOrSpeaking. They are
		// cached separately and passed to ChatScreen as three callbacks: stop after click, stop
		// after long press, and the general stop.
		if (keyChanged || remembered == empty) {
			remembered = new ChatRouteKt$ChatRoute$5$11$1(0, chatViewModel, ChatViewModel.class, "onStopListeningOrSpeaking", "onStopListeningOrSpeaking()V", 0);
			composer.d0(remembered);
		}

		KFunction onStopListeningAfterClickRef = (KFunction)remembered;
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962278909, chatViewModel);
		remembered = composer.J();

		if (keyChanged || remembered == empty) {
			remembered = new ChatRouteKt$ChatRoute$5$12$1(0, chatViewModel, ChatViewModel.class, "onStartListeningWithLongPress", "onStartListeningWithLongPress()V", 0);
			composer.d0(remembered);
		}

		KFunction onStartListeningWithLongPressRef = (KFunction)remembered;
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962281433, chatViewModel);
		remembered = composer.J();

		if (keyChanged || remembered == empty) {
			remembered = new ChatRouteKt$ChatRoute$5$13$1(0, chatViewModel, ChatViewModel.class, "onStopListeningOrSpeaking", "onStopListeningOrSpeaking()V", 0);
			composer.d0(remembered);
		}

		KFunction onStopListeningAfterLongPressRef = (KFunction)remembered;
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962283545, chatViewModel);
		remembered = composer.J();

		if (keyChanged || remembered == empty) {
			remembered = new ChatRouteKt$ChatRoute$5$14$1(0, chatViewModel, ChatViewModel.class, "onStopListeningOrSpeaking", "onStopListeningOrSpeaking()V", 0);
			composer.d0(remembered);
		}

		KFunction onStopListeningOrSpeakingRef = (KFunction)remembered;
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962285586, chatViewModel);
		remembered = composer.J();

		if (keyChanged || remembered == empty) {
			remembered = new ChatRouteKt$ChatRoute$5$15$1(1, chatViewModel, ChatViewModel.class, "onSuggestionSelect", "onSuggestionSelect(Ljava/lang/String;)V", 0);
			composer.d0(remembered);
		}

		KFunction onSuggestionSelectRef = (KFunction)remembered;
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962291373, chatViewModel);
		remembered = composer.J();

		if (keyChanged || remembered == empty) {
			// onImageSelect takes an android.net.Uri per its descriptor, so this reference lands
			// in a Function1 slot.
			remembered = new ChatRouteKt$ChatRoute$5$16$1(1, chatViewModel, ChatViewModel.class, "onImageSelect", "onImageSelect(Landroid/net/Uri;)V", 0);
			composer.d0(remembered);
		}

		KFunction onImageSelectRef = (KFunction)remembered;
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962293201, chatViewModel);
		remembered = composer.J();

		if (keyChanged || remembered == empty) {
			remembered = new ChatRouteKt$ChatRoute$5$17$1(0, chatViewModel, ChatViewModel.class, "onAttachmentClose", "onAttachmentClose()V", 0);
			composer.d0(remembered);
		}

		KFunction onAttachmentCloseRef = (KFunction)remembered;
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962318516, chatViewModel);
		remembered = composer.J();

		if (keyChanged || remembered == empty) {
			remembered = new ChatRouteKt$ChatRoute$5$18$1(0, chatViewModel, ChatViewModel.class, "onSaveMessageDismiss", "onSaveMessageDismiss()V", 0);
			composer.d0(remembered);
		}

		KFunction onSaveMessageDismissRef = (KFunction)remembered;
		keyChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962332247, chatViewModel);
		remembered = composer.J();

		if (keyChanged || remembered == empty) {
			remembered = new ChatRouteKt$ChatRoute$5$19$1(0, chatViewModel, ChatViewModel.class, "dismissAllNotifications", "dismissAllNotifications()V", 0);
			composer.d0(remembered);
		}

		KFunction dismissAllNotificationsRef = (KFunction)remembered;

		composer.p(false);
		composer.T(962236444);
		// The send action depends on four states plus the handler and view model. The states and
		// handler are checked with f and the view model with h, and using | rather than ||
		// evaluates every check on each pass even after one reports true.
		boolean sendKeysChanged = composer.f(premiumState) | composer.f(rateLimitsState) | composer.f(sendState) | composer.f(secondarySendState);

		NavActionHandler handler = actionHandler;

		sendKeysChanged = sendKeysChanged | composer.f(handler) | composer.h(chatViewModel);
		remembered = composer.J();

		if (sendKeysChanged || remembered == empty) {
			// The new ChatSendAction is passed to d0 and also assigned to remembered, so the
			// freshly built object is the one cast and used below.
			ChatSendAction chatSendAction = new ChatSendAction(handler, chatViewModel, premiumState, rateLimitsState, sendState, secondarySendState);
			composer.d0(chatSendAction);
			remembered = chatSendAction;
		}

		Function0 sendAction = (Function0)remembered;
		composer.p(false);
		// Casts follow parameter count: a reference to a no-argument method goes to Function0, a
		// one-argument one to Function1. A mismatch throws ClassCastException here.
		Function0 onStopMessage = (Function0)onStopMessageRef;
		Function1 speak = (Function1)speakRef;
		Function0 onStopListeningOrSpeaking = (Function0)onStopListeningOrSpeakingRef;
		Function0 onRegenerateLastMessage = (Function0)onRegenerateLastMessageRef;
		composer.T(962254713);
		// Keyed only on rateLimitsState and the handler. BannerActionLambda reads the state's
		// value when tapped, so a new RateLimits value changes its routing without rebuilding it.
		boolean bannerKeysChanged = composer.f(rateLimitsState) | composer.f(handler);
		remembered = composer.J();

		if (bannerKeysChanged || remembered == empty) {
			remembered = new BannerActionLambda(handler, rateLimitsState, 0);
			composer.d0(remembered);
		}

		Function0 messageLimitBanner = (Function0)remembered;
		composer.p(false);
		Function1 onMessageInputChange = (Function1)onMessageInputChangeRef;
		Function0 onRefreshRateLimits = (Function0)onRefreshRateLimitsRef;
		Function0 onSendMessage = (Function0)onSendMessageRef;
		Function0 onErrorDismiss = (Function0)onErrorDismissRef;
		Function0 onCopyMessage = (Function0)onCopyMessageRef;
		Function0 onRatingDismiss = (Function0)onRatingDismissRef;
		Function0 onStartListeningWithClick = (Function0)onStartListeningWithClickRef;
		Function0 onStopListeningAfterClick = (Function0)onStopListeningAfterClickRef;
		Function0 onStartListeningWithLongPress = (Function0)onStartListeningWithLongPressRef;
		Function0 onStopListeningAfterLongPress = (Function0)onStopListeningAfterLongPressRef;
		Function1 onSuggestionSelect = (Function1)onSuggestionSelectRef;
		composer.T(962287481);
		// Built from premiumState with type 1. A tap reads the Boolean at that moment and
		// navigates to "ogVision" with "vision" only when it is false.
		boolean visionKeysChanged = composer.f(premiumState) | composer.f(handler);
		remembered = composer.J();

		if (visionKeysChanged || remembered == empty) {
			remembered = new BannerActionLambda(handler, premiumState, 1);
			composer.d0(remembered);
		}

		Function0 visionBanner = (Function0)remembered;
		composer.p(false);
		Function1 onImageSelect = (Function1)onImageSelectRef;
		Function0 onAttachmentClose = (Function0)onAttachmentCloseRef;
		composer.T(962295696);

		AttachmentLauncher launcher = attachmentLauncher;

		boolean launcherChanged = composer.f(launcher);
		AcquisitionScope scope = acquisitionScope;

		// The attachment result handler's keys are the launcher through f, then the scope,
		// lifecycle owner and view model through h.
		boolean attachmentKeysChanged = launcherChanged | composer.h(scope);
		attachmentKeysChanged = composer.h(lifecycleOwner) | attachmentKeysChanged | composer.h(chatViewModel);
		remembered = composer.J();

		if (attachmentKeysChanged || remembered == empty) {
			remembered = new AttachmentResultHandler(launcher, scope, chatViewModel, attachmentResultState, lifecycleOwner, attachmentExtraState);
			composer.d0(remembered);
		}

		Function1 attachmentResult = (Function1)remembered;
		// This a_2.w call checks the view model for the share handler. It sits inside the same T
		// and p(false) pair as the attachment handler, so both belong to one cluster.
		boolean shareKeysChanged = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(composer, false, 962315509, chatViewModel);

		String text = shareText;

		shareKeysChanged |= composer.f(text);
		remembered = composer.J();

		if (shareKeysChanged || remembered == empty) {
			remembered = new ShareImageHandler(chatViewModel, text);
			composer.d0(remembered);
		}

		Function1 shareImage = (Function1)remembered;
		composer.p(false);
		Function0 onSaveMessageDismiss = (Function0)onSaveMessageDismissRef;
		composer.T(962321127);
		MutableState promptBannerState = promptImageBannerState;
		// Type 2 never reads the state's value; it writes true and then calls the handler. Its
		// keys are therefore just the state instance and the handler.
		boolean promptKeysChanged = composer.f(promptBannerState) | composer.f(handler);
		remembered = composer.J();

		if (promptKeysChanged || remembered == empty) {
			remembered = new BannerActionLambda(handler, promptBannerState, 2);
			composer.d0(remembered);
		}

		Function0 newPromptBanner = (Function0)remembered;
		composer.p(false);
		composer.T(962328736);
		// Both BannerTrackLambda objects depend only on the handler. Type 0 sends
		// "notifBannerImageGen" under "ogPromptImage", and type 1 sends "messageLimitBlur" under
		// "ogMessageLimit".
		boolean handlerChanged = composer.f(handler);
		remembered = composer.J();

		if (handlerChanged || remembered == empty) {
			remembered = new BannerTrackLambda(handler, 0);
			composer.d0(remembered);
		}

		Function0 imageGenBanner = (Function0)remembered;
		composer.p(false);
		Function0 dismissAllNotifications = (Function0)dismissAllNotificationsRef;
		composer.T(962334256);
		// handlerChanged is recomputed rather than reused, so this last cluster runs its own
		// check.
		handlerChanged = composer.f(handler);
		remembered = composer.J();

		if (handlerChanged || remembered == empty) {
			remembered = new BannerTrackLambda(handler, 1);
			composer.d0(remembered);
		}

		Function0 messageLimitBlur = (Function0)remembered;
		composer.p(false);

		MessageInputStateCompanion inputStateCompanion = MessageInputState.Companion;
		AttachmentStateCompanion attachmentStateCompanion = AttachmentState.Companion;

		Function0 callbackAction = callback;
		NavigationAction navAction = navigationAction;
		// Argument order is positional and must match ChatScreen's parameter list: the values read
		// above come first, then the callbacks. navAction appears twice, once after callbackAction
		// and once after onErrorDismiss. modifier, five nulls, the composer and 0 close the call.
		ChatKt.ChatScreen(conversation, messages, inputState, premium, rateLimits, componentType, firstFlag, speechState, secondFlag, thirdFlag, list, attachment, imageSave,
				fourthFlag, fifthFlag, sixthFlag, pager, callbackAction, navAction, sendAction, onStopMessage, speak, onStopListeningOrSpeaking, onRegenerateLastMessage, messageLimitBanner,
				onMessageInputChange, onRefreshRateLimits, onSendMessage, onErrorDismiss, navAction, onCopyMessage, onRatingDismiss, onStartListeningWithClick, onStopListeningAfterClick,
				onStartListeningWithLongPress, onStopListeningAfterLongPress, onSuggestionSelect, visionBanner, onImageSelect, onAttachmentClose, attachmentResult, shareImage,
				onSaveMessageDismiss, newPromptBanner, secondaryNavigationAction, imageGenBanner, dismissAllNotifications, messageLimitBlur, modifier, null, null, null, null, null, composer, 0);

		// Unit is returned on this path just as on the skip path.
		return Unit.INSTANCE;
	}
}
