/*
 * Decides what a send press does. When the first state is false and the daily messages remaining
 * is exactly 0, it sets limitShownState to true and invokes the navigator with "ogMessageLimit"
 * and "messageLimit". Otherwise it calls sendMessage on the view model.
 */
package ai.echo.feature.imagegenerator;

import ai.echo.app.navigation.NavActionHandler;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.chat.model.RateLimits;

public final class MessageLimitCheckAction implements kotlin.jvm.functions.Function0<Object> {
  public final NavActionHandler navigator;

  public final ImageGeneratorViewModel viewModel;

  public final State isLoading;

  public final State rateLimitState;

  public final MutableState limitShownState;

  public MessageLimitCheckAction(NavActionHandler navigator, ImageGeneratorViewModel viewModel, State isLoading, State rateLimitState, MutableState limitShownState) {
    this.navigator = navigator;
    this.viewModel = viewModel;
    this.isLoading = isLoading;
    this.rateLimitState = rateLimitState;
    this.limitShownState = limitShownState;
  }

  @Override
  public final Object invoke() {
    RateLimits limits;
    Integer remaining;
    // A null RateLimits or a null remaining count falls through to sending. For example, remaining
    // 0 with isLoading false navigates, remaining 3 sends, and isLoading true always sends.
    if (!(Boolean) isLoading.getValue() && (limits = (RateLimits) rateLimitState.getValue()) != null && (remaining = limits.getDailyMessagesRemaining()) != null && remaining.intValue() == 0) {
      Boolean trueValue = Boolean.TRUE;
      limitShownState.setValue(trueValue);
      navigator.invoke("ogMessageLimit", "messageLimit");
    }
 else {
      viewModel.sendMessage();
    }
    return kotlin.Unit.INSTANCE;
  }
}
