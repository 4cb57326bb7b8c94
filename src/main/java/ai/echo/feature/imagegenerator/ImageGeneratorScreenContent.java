/*
 * Renders the image generator screen from a set of Compose state holders and a view model. When
 * not skipped, invoke reads the current value of each screen state, then builds or reuses one
 * callback per user action and hands the values and callbacks to ImageGeneratorScreen. Each
 * callback is produced between a T call with a fixed key and a p(false) call. Inside that pair,
 * the object returned by J is kept unless a check on a captured input returns true or the object
 * is the i_2.a sentinel. In that case a new object is built, passed to d0 and used instead.
 */
package ai.echo.feature.imagegenerator;

import ai.echo.app.navigation.NavActionHandler;
import ai.echo.app.navigation.NavActions;

import ai.echo.core.database.dao.DensityLambda;

import ai.echo.core.ui.component.ComponentType;
import ai.echo.core.ui.component.LifecycleStopCallback;
import ai.echo.core.ui.component.MessageInput;
import ai.echo.core.ui.component.SerializerCompanion;
import ai.echo.core.ui.component.SpeechRecognitionState;

import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.n2_2;
import androidx.compose.runtime.v0_2;

import java.util.List;

import app.chat.model.Conversation;
import app.chat.model.RateLimits;

public final class ImageGeneratorScreenContent implements di.n {
  public final di.a_2 onNavigateBack;

  /**
   * Read as a Boolean for the screen's fourth argument, and also handed to MessageLimitCheckAction
   * as the first State it tests. While this is true, the action sends without looking at limits.
   */
  public final c1_2 isSpeechEnabled;

  /**
   * Its current value goes to the screen, and MessageLimitCheckAction reads it again when invoked.
   * That action treats a null value as "no limit" and sends.
   */
  public final c1_2 rateLimitState;

  /**
   * Not read here. It is given to MessageLimitCheckAction as the state that action sets to true
   * when the daily count is 0, so it must be writable.
   */
  public final c1_2 errorState;

  /**
   * Captured by both the limit check and LifecycleStopCallback. A check on it decides whether
   * either of them is rebuilt.
   */
  public final NavActionHandler navigator;

  /**
   * Target of most callbacks, which are bound by method name and JVM signature. A check on this
   * instance guards each of those callbacks, so a new instance rebuilds them all.
   */
  public final ImageGeneratorViewModel viewModel;

  /**
   * Captured by DensityLambda to form the di.k_2 passed right after the onStopSpeaking slot.
   */
  public final NavActions navigationTarget;

  /**
   * imageSaver, speechController and lifecycleOwner go into ImageGeneratorClickHandler along with
   * the view model, ratingState and saveMessageState.
   */
  public final o8.b_2 imageSaver;

  public final oi.c_2 speechController;

  public final androidx.lifecycle.t_2 lifecycleOwner;

  public final androidx.compose.ui.l_2 modifier;

  /**
   * messagesState through saveState are read on every non-skipped pass and passed by value, so the
   * screen sees a snapshot taken at that moment.
   */
  public final c1_2 messagesState;

  public final c1_2 messageListState;

  public final c1_2 chatState;

  public final c1_2 inputFieldState;

  public final c1_2 isGenerating;

  public final c1_2 imageState;

  public final c1_2 saveState;

  /**
   * ratingState and saveMessageState are not read here. They are only captured by
   * ImageGeneratorClickHandler.
   */
  public final c1_2 ratingState;

  public final c1_2 saveMessageState;

  public ImageGeneratorScreenContent(di.a_2 onNavigateBack, c1_2 isSpeechEnabled, c1_2 rateLimitState, c1_2 errorState, NavActionHandler navigator, ImageGeneratorViewModel viewModel, NavActions navigationTarget, o8.b_2 imageSaver, oi.c_2 speechController, androidx.lifecycle.t_2 lifecycleOwner, androidx.compose.ui.l_2 modifier, c1_2 messagesState, c1_2 messageListState, c1_2 chatState, c1_2 inputFieldState, c1_2 isGenerating, c1_2 imageState, c1_2 saveState, c1_2 ratingState, c1_2 saveMessageState) {
    this.onNavigateBack = onNavigateBack;
    this.isSpeechEnabled = isSpeechEnabled;
    this.rateLimitState = rateLimitState;
    this.errorState = errorState;
    this.navigator = navigator;
    this.viewModel = viewModel;
    this.navigationTarget = navigationTarget;
    this.imageSaver = imageSaver;
    this.speechController = speechController;
    this.lifecycleOwner = lifecycleOwner;
    this.modifier = modifier;
    this.messagesState = messagesState;
    this.messageListState = messageListState;
    this.chatState = chatState;
    this.inputFieldState = inputFieldState;
    this.isGenerating = isGenerating;
    this.imageState = imageState;
    this.saveState = saveState;
    this.ratingState = ratingState;
    this.saveMessageState = saveMessageState;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {
    // The first argument must be a composer object. It is cast again to androidx.compose.runtime.n
    // before its methods are called.
    androidx.compose.runtime.j_2 scope = (androidx.compose.runtime.j_2) o1;
    androidx.compose.runtime.n composer;
    // Skip recomposition when nothing changed and the composer allows skipping.
    if ((((Number) o2).intValue() & 3) == 2 && (composer = (androidx.compose.runtime.n) scope).A()) {
      // Reached only when o2 & 3 equals 2 and A() returns true. For example, 2 or 6 qualify but 3
      // does not. Nothing is read or built on this path.
      composer.N();
    }
 else {
      // The values are read in the order of ImageGeneratorScreen's first nine parameters. The
      // Boolean reads unbox, so a null in isSpeechEnabled or isGenerating throws
      // NullPointerException.
      Conversation conversation = (Conversation) messagesState.getValue();
      List messages = (List) messageListState.getValue();
      MessageInput messageInput = (MessageInput) chatState.getValue();
      c1_2 speechEnabledState = isSpeechEnabled;
      boolean speechEnabled = (Boolean) speechEnabledState.getValue();
      n2_2 rateLimitHolder = rateLimitState;
      RateLimits rateLimits = (RateLimits) rateLimitHolder.getValue();
      ComponentType inputType = (ComponentType) inputFieldState.getValue();
      boolean generating = (Boolean) isGenerating.getValue();
      SpeechRecognitionState speechRecognition = (SpeechRecognitionState) imageState.getValue();
      ImageSaveState imageSaveState = (ImageSaveState) saveState.getValue();
      androidx.compose.runtime.n activeComposer = (androidx.compose.runtime.n) scope;
      // The five checks are joined with | rather than ||, so every f and h call runs on each pass
      // even after an earlier one returned true.
      activeComposer.T(509308105);
      boolean changedSpeech = activeComposer.f(speechEnabledState);
      boolean changedRate = activeComposer.f(rateLimitHolder) | changedSpeech | activeComposer.f(errorState);
      NavActionHandler navHandler = this.navigator;
      boolean changedNav = changedRate | activeComposer.f(navHandler);
      ImageGeneratorViewModel vm = this.viewModel;
      boolean changedVm = changedNav | activeComposer.h(vm);
      Object remembered = activeComposer.J();
      v0_2 empty = androidx.compose.runtime.i_2.a;
      // On the first pass the slot holds the i_2.a sentinel, so the action is always built then.
      // Later passes reuse it until one of the five checks returns true.
      if (changedVm || remembered == empty) {
        // The speech state fills the State slot the action tests first, and errorState fills the
        // slot it sets to true.
        MessageLimitCheckAction newLimitCheck = new MessageLimitCheckAction(navHandler, vm, speechEnabledState, rateLimitState, errorState);
        activeComposer.d0(newLimitCheck);
        remembered = newLimitCheck;
      }
      di.a_2 limitCheckAction = (di.a_2) remembered;
      activeComposer.p(false);
      // From here on, the view-model callbacks depend only on h(vm). A new view model instance
      // therefore replaces each reference, while the same instance keeps the cached ones.
      activeComposer.T(509316397);
      boolean changedStop = activeComposer.h(vm);
      Object stopRef = activeComposer.J();
      if (changedStop || stopRef == empty) {
        // The leading int follows the method's parameter count. That is 0 for no-argument methods
        // such as onStopMessage() and 1 for onMessageInputChange(String).
        ImageGeneratorRouteKt$ImageGeneratorRoute$5$2$1 ref = new ImageGeneratorRouteKt$ImageGeneratorRoute$5$2$1(0, vm, ImageGeneratorViewModel.class, "onStopMessage", "onStopMessage()V", 0);
        stopRef = ref;
        activeComposer.d0(ref);
      }
      ji.f_2 stopFn = (ji.f_2) stopRef;
      activeComposer.p(false);
      di.a_2 onStopMessage = (di.a_2) stopFn;
      activeComposer.T(509318060);
      boolean changedLifecycle = activeComposer.f(navHandler);
      Object lifecycleRef = activeComposer.J();
      if (changedLifecycle || lifecycleRef == empty) {
        // Rebuilt only when the navigator check returns true. The view model does not affect it.
        LifecycleStopCallback callback = new LifecycleStopCallback(8, navHandler);
        lifecycleRef = callback;
        activeComposer.d0(callback);
      }
      di.a_2 lifecycleCallback = (di.a_2) lifecycleRef;
      activeComposer.p(false);
      activeComposer.T(509320788);
      boolean changedInput = activeComposer.h(vm);
      Object inputRef = activeComposer.J();
      if (changedInput || inputRef == empty) {
        // The only one-argument reference here. It is cast to di.k_2 rather than di.a_2 because it
        // takes the new input String.
        ImageGeneratorRouteKt$ImageGeneratorRoute$5$4$1 ref0 = new ImageGeneratorRouteKt$ImageGeneratorRoute$5$4$1(1, vm, ImageGeneratorViewModel.class, "onMessageInputChange", "onMessageInputChange(Ljava/lang/String;)V", 0);
        inputRef = ref0;
        activeComposer.d0(ref0);
      }
      ji.f_2 inputFn = (ji.f_2) inputRef;
      activeComposer.p(false);
      di.k_2 onMessageInputChange = (di.k_2) inputFn;
      activeComposer.T(509322739);
      boolean changedRefresh = activeComposer.h(vm);
      Object refreshRef = activeComposer.J();
      if (changedRefresh || refreshRef == empty) {
        ImageGeneratorRouteKt$ImageGeneratorRoute$5$5$1 ref1 = new ImageGeneratorRouteKt$ImageGeneratorRoute$5$5$1(0, vm, ImageGeneratorViewModel.class, "onRefreshRateLimits", "onRefreshRateLimits()V", 0);
        refreshRef = ref1;
        activeComposer.d0(ref1);
      }
      ji.f_2 refreshFn = (ji.f_2) refreshRef;
      activeComposer.p(false);
      di.a_2 onRefreshRateLimits = (di.a_2) refreshFn;
      activeComposer.T(509324429);
      boolean changedSend = activeComposer.h(vm);
      Object sendRef = activeComposer.J();
      if (changedSend || sendRef == empty) {
        ImageGeneratorRouteKt$ImageGeneratorRoute$5$6$1 ref2 = new ImageGeneratorRouteKt$ImageGeneratorRoute$5$6$1(0, vm, ImageGeneratorViewModel.class, "onSendMessage", "onSendMessage()V", 0);
        sendRef = ref2;
        activeComposer.d0(ref2);
      }
      ji.f_2 sendFn = (ji.f_2) sendRef;
      activeComposer.p(false);
      di.a_2 onSendMessage = (di.a_2) sendFn;
      activeComposer.T(509325998);
      boolean changedError = activeComposer.h(vm);
      Object errorRef = activeComposer.J();
      if (changedError || errorRef == empty) {
        ImageGeneratorRouteKt$ImageGeneratorRoute$5$7$1 ref3 = new ImageGeneratorRouteKt$ImageGeneratorRoute$5$7$1(0, vm, ImageGeneratorViewModel.class, "onErrorDismiss", "onErrorDismiss()V", 0);
        errorRef = ref3;
        activeComposer.d0(ref3);
      }
      ji.f_2 errorFn = (ji.f_2) errorRef;
      activeComposer.p(false);
      di.a_2 onErrorDismiss = (di.a_2) errorFn;
      activeComposer.T(509327501);
      boolean changedCopy = activeComposer.h(vm);
      Object copyRef = activeComposer.J();
      if (changedCopy || copyRef == empty) {
        ImageGeneratorRouteKt$ImageGeneratorRoute$5$8$1 ref4 = new ImageGeneratorRouteKt$ImageGeneratorRoute$5$8$1(0, vm, ImageGeneratorViewModel.class, "onCopyMessage", "onCopyMessage()V", 0);
        copyRef = ref4;
        activeComposer.d0(ref4);
      }
      ji.f_2 copyFn = (ji.f_2) copyRef;
      activeComposer.p(false);
      di.a_2 onCopyMessage = (di.a_2) copyFn;
      activeComposer.T(509329103);
      boolean changedRating = activeComposer.h(vm);
      Object ratingRef = activeComposer.J();
      if (changedRating || ratingRef == empty) {
        ImageGeneratorRouteKt$ImageGeneratorRoute$5$9$1 ref5 = new ImageGeneratorRouteKt$ImageGeneratorRoute$5$9$1(0, vm, ImageGeneratorViewModel.class, "onRatingDismiss", "onRatingDismiss()V", 0);
        ratingRef = ref5;
        activeComposer.d0(ref5);
      }
      ji.f_2 ratingFn = (ji.f_2) ratingRef;
      activeComposer.p(false);
      di.a_2 onRatingDismiss = (di.a_2) ratingFn;
      activeComposer.T(509331001);
      boolean changedClickStart = activeComposer.h(vm);
      Object clickStartRef = activeComposer.J();
      if (changedClickStart || clickStartRef == empty) {
        ImageGeneratorRouteKt$ImageGeneratorRoute$5$10$1 ref6 = new ImageGeneratorRouteKt$ImageGeneratorRoute$5$10$1(0, vm, ImageGeneratorViewModel.class, "onStartListeningWithClick", "onStartListeningWithClick()V", 0);
        clickStartRef = ref6;
        activeComposer.d0(ref6);
      }
      ji.f_2 clickStartFn = (ji.f_2) clickStartRef;
      activeComposer.p(false);
      di.a_2 onStartListeningWithClick = (di.a_2) clickStartFn;
      activeComposer.T(509333177);
      boolean changedStopListen = activeComposer.h(vm);
      Object stopListenRef = activeComposer.J();
      if (changedStopListen || stopListenRef == empty) {
        ImageGeneratorRouteKt$ImageGeneratorRoute$5$11$1 ref7 = new ImageGeneratorRouteKt$ImageGeneratorRoute$5$11$1(0, vm, ImageGeneratorViewModel.class, "onStopListeningOrSpeaking", "onStopListeningOrSpeaking()V", 0);
        stopListenRef = ref7;
        activeComposer.d0(ref7);
      }
      ji.f_2 stopListenFn = (ji.f_2) stopListenRef;
      activeComposer.p(false);
      di.a_2 onStopListeningOrSpeaking = (di.a_2) stopListenFn;
      activeComposer.T(509335357);
      boolean changedLongPress = activeComposer.h(vm);
      Object longPressRef = activeComposer.J();
      if (changedLongPress || longPressRef == empty) {
        ImageGeneratorRouteKt$ImageGeneratorRoute$5$12$1 ref8 = new ImageGeneratorRouteKt$ImageGeneratorRoute$5$12$1(0, vm, ImageGeneratorViewModel.class, "onStartListeningWithLongPress", "onStartListeningWithLongPress()V", 0);
        longPressRef = ref8;
        activeComposer.d0(ref8);
      }
      ji.f_2 longPressFn = (ji.f_2) longPressRef;
      activeComposer.p(false);
      di.a_2 onStartListeningWithLongPress = (di.a_2) longPressFn;
      activeComposer.T(509337881);
      boolean changedSpeak = activeComposer.h(vm);
      Object speakRef = activeComposer.J();
      if (changedSpeak || speakRef == empty) {
        // Bound to onStopListeningOrSpeaking like the group above, but kept in its own slot and
        // passed in the onStopSpeaking position.
        ImageGeneratorRouteKt$ImageGeneratorRoute$5$13$1 ref9 = new ImageGeneratorRouteKt$ImageGeneratorRoute$5$13$1(0, vm, ImageGeneratorViewModel.class, "onStopListeningOrSpeaking", "onStopListeningOrSpeaking()V", 0);
        speakRef = ref9;
        activeComposer.d0(ref9);
      }
      ji.f_2 speakFn = (ji.f_2) speakRef;
      activeComposer.p(false);
      di.a_2 onStopSpeaking = (di.a_2) speakFn;
      activeComposer.T(509339924);
      NavActions target = this.navigationTarget;
      boolean changedTarget = activeComposer.f(target);
      Object targetRef = activeComposer.J();
      // Depends only on navigationTarget, so changing the view model leaves this callback in
      // place.
      if (changedTarget || targetRef == empty) {
        DensityLambda lambda = new DensityLambda(6, target);
        targetRef = lambda;
        activeComposer.d0(lambda);
      }
      di.k_2 onNavigate = (di.k_2) targetRef;
      activeComposer.p(false);
      activeComposer.T(509342177);
      o8.b_2 saver = imageSaver;
      boolean changedSaver = activeComposer.f(saver);
      oi.c_2 acquisition = this.speechController;
      boolean changedAcq = changedSaver | activeComposer.h(acquisition);
      // The saver, speech controller, lifecycle owner and view model are checked, but the two
      // captured states are not. A new holder object for ratingState or saveMessageState alone
      // does not rebuild the handler.
      boolean changedClick = activeComposer.h(lifecycleOwner) | changedAcq | activeComposer.h(vm);
      Object clickRef = activeComposer.J();
      if (changedClick || clickRef == empty) {
        ImageGeneratorClickHandler handler = new ImageGeneratorClickHandler(saver, acquisition, vm, ratingState, lifecycleOwner, saveMessageState);
        clickRef = handler;
        activeComposer.d0(handler);
      }
      di.k_2 clickHandler = (di.k_2) clickRef;
      activeComposer.p(false);
      activeComposer.T(509361428);
      boolean changedDismiss = activeComposer.h(vm);
      Object dismissRef = activeComposer.J();
      if (changedDismiss || dismissRef == empty) {
        ImageGeneratorRouteKt$ImageGeneratorRoute$5$16$1 ref0 = new ImageGeneratorRouteKt$ImageGeneratorRoute$5$16$1(0, vm, ImageGeneratorViewModel.class, "onSaveMessageDismiss", "onSaveMessageDismiss()V", 0);
        dismissRef = ref0;
        activeComposer.d0(ref0);
      }
      ji.f_2 dismissFn = (ji.f_2) dismissRef;
      activeComposer.p(false);
      di.a_2 onSaveMessageDismiss = (di.a_2) dismissFn;
      SerializerCompanion companion = MessageInput.Companion;
      // onNavigateBack comes straight from the constructor and limitCheckAction follows it. After
      // onSaveMessageDismiss, the six remaining object slots get this.modifier and five nulls, and
      // 0 is the final int.
      ImageGeneratorComposeFunctions.ImageGeneratorScreen(conversation, messages, messageInput, speechEnabled, rateLimits, inputType, generating, speechRecognition, imageSaveState, onNavigateBack, limitCheckAction, onStopMessage, lifecycleCallback, onMessageInputChange, onRefreshRateLimits, onSendMessage, onErrorDismiss, onCopyMessage, onRatingDismiss, onStartListeningWithClick, onStopListeningOrSpeaking, onStartListeningWithLongPress, onStopSpeaking, onNavigate, clickHandler, onSaveMessageDismiss, this.modifier, null, null, null, null, null, activeComposer, 0);
    }
    return kotlin.Unit.INSTANCE;
  }
}
