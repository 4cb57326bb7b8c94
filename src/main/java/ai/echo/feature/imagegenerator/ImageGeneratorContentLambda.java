/*
 * Captures every input of ImageGeneratorScreen so the screen can be rendered later from a
 * two-argument invoke. These are the conversation, the message list, input, speech, rate-limit and
 * save state, seventeen callbacks, a modifier and several platform objects. invoke casts the first
 * argument to the composer and requires the second to be an Integer. It then forwards the captured
 * values in constructor order, followed by the composer and a flags value from d0(1).
 */
package ai.echo.feature.imagegenerator;

import ai.echo.config.EchoAppConfig;

import ai.echo.core.ui.component.ComponentType;
import ai.echo.core.ui.component.MessageInput;
import ai.echo.core.ui.component.SpeechRecognitionState;

import java.util.List;

import app.chat.model.Conversation;
import app.chat.model.RateLimits;

public final class ImageGeneratorContentLambda implements di.n {
  /**
   * The first nine fields are screen state, passed straight through as the first nine arguments of
   * ImageGeneratorScreen.
   */
  public final Conversation messages;

  public final List messageList;

  public final MessageInput chatState;

  public final boolean isRecording;

  public final RateLimits rateLimit;

  public final ComponentType inputState;

  public final boolean isGenerating;

  public final SpeechRecognitionState imageState;

  public final ImageSaveState saveState;

  /**
   * The callbacks from onBack to onSaveMessageDismiss fill the screen's next seventeen parameters
   * in this order. onMessageInput, onSaveClick and onDeleteMessage are typed di.k_2 and the rest
   * di.a_2.
   */
  public final di.a_2 onBack;

  public final di.a_2 onStopMessage;

  public final di.a_2 onMessageInputChange;

  public final di.a_2 onRefreshRateLimits;

  public final di.k_2 onMessageInput;

  public final di.a_2 onSendMessage;

  public final di.a_2 onErrorDismiss;

  public final di.a_2 onCopyMessage;

  public final di.a_2 onRatingDismiss;

  public final di.a_2 onStartListeningWithClick;

  public final di.a_2 onStopListeningOrSpeaking;

  public final di.a_2 onStartListeningWithLongPress;

  public final di.a_2 onStopSpeaking;

  public final di.a_2 onSaveMessage;

  public final di.k_2 onSaveClick;

  public final di.k_2 onDeleteMessage;

  public final di.a_2 onSaveMessageDismiss;

  /**
   * The last six fields follow the callbacks as the screen's trailing object parameters, ahead of
   * the composer and the flags.
   */
  public final androidx.compose.ui.l_2 modifier;

  public final o0.b_2 imageCache;

  public final androidx.compose.ui.platform.g2_2 softwareKeyboardController;

  public final EchoAppConfig appConfig;

  public final p0.f_2 themeState;

  public final f.a_2 keyboardState;

  /**
   * Stores each argument unchanged with no checks, so a null reaches ImageGeneratorScreen as is.
   */
  public ImageGeneratorContentLambda(Conversation messages, List messageList, MessageInput chatState, boolean isRecording, RateLimits rateLimit, ComponentType inputState, boolean isGenerating, SpeechRecognitionState imageState, ImageSaveState saveState, di.a_2 onBack, di.a_2 onStopMessage, di.a_2 onMessageInputChange, di.a_2 onRefreshRateLimits, di.k_2 onMessageInput, di.a_2 onSendMessage, di.a_2 onErrorDismiss, di.a_2 onCopyMessage, di.a_2 onRatingDismiss, di.a_2 onStartListeningWithClick, di.a_2 onStopListeningOrSpeaking, di.a_2 onStartListeningWithLongPress, di.a_2 onStopSpeaking, di.a_2 onSaveMessage, di.k_2 onSaveClick, di.k_2 onDeleteMessage, di.a_2 onSaveMessageDismiss, androidx.compose.ui.l_2 modifier, o0.b_2 imageCache, androidx.compose.ui.platform.g2_2 softwareKeyboardController, EchoAppConfig appConfig, p0.f_2 themeState, f.a_2 keyboardState, int flags) {
    this.messages = messages;
    this.messageList = messageList;
    this.chatState = chatState;
    this.isRecording = isRecording;
    this.rateLimit = rateLimit;
    this.inputState = inputState;
    this.isGenerating = isGenerating;
    this.imageState = imageState;
    this.saveState = saveState;
    this.onBack = onBack;
    this.onStopMessage = onStopMessage;
    this.onMessageInputChange = onMessageInputChange;
    this.onRefreshRateLimits = onRefreshRateLimits;
    this.onMessageInput = onMessageInput;
    this.onSendMessage = onSendMessage;
    this.onErrorDismiss = onErrorDismiss;
    this.onCopyMessage = onCopyMessage;
    this.onRatingDismiss = onRatingDismiss;
    this.onStartListeningWithClick = onStartListeningWithClick;
    this.onStopListeningOrSpeaking = onStopListeningOrSpeaking;
    this.onStartListeningWithLongPress = onStartListeningWithLongPress;
    this.onStopSpeaking = onStopSpeaking;
    this.onSaveMessage = onSaveMessage;
    this.onSaveClick = onSaveClick;
    this.onDeleteMessage = onDeleteMessage;
    this.onSaveMessageDismiss = onSaveMessageDismiss;
    this.modifier = modifier;
    this.imageCache = imageCache;
    this.softwareKeyboardController = softwareKeyboardController;
    this.appConfig = appConfig;
    this.themeState = themeState;
    this.keyboardState = keyboardState;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {
    androidx.compose.runtime.j_2 scope = (androidx.compose.runtime.j_2) o1;
    ((Integer) o2).getClass();
    // The flags sent on are always d0(1), whatever the Integer argument holds, because that
    // argument is only type-checked.
    int flags = androidx.compose.runtime.v_2.d0(1);
    di.a_2 onBackAction = onBack;
    p0.f_2 theme = themeState;
    f.a_2 keyboard = keyboardState;
    // Arguments are positional and their types do not tell the callbacks apart. Reordering the
    // fields or this call silently hands the screen a different callback in the same slot.
    ImageGeneratorComposeFunctions.ImageGeneratorScreen(messages, messageList, this.chatState, isRecording, rateLimit, inputState, isGenerating, imageState, saveState, onBackAction, onStopMessage, onMessageInputChange, onRefreshRateLimits, onMessageInput, onSendMessage, onErrorDismiss, onCopyMessage, onRatingDismiss, onStartListeningWithClick, onStopListeningOrSpeaking, onStartListeningWithLongPress, onStopSpeaking, onSaveMessage, onSaveClick, onDeleteMessage, onSaveMessageDismiss, modifier, imageCache, softwareKeyboardController, appConfig, theme, keyboard, scope, flags);
    return kotlin.Unit.INSTANCE;
  }
}
