package ai.echo.feature.imagegenerator;

import ai.echo.app.navigation.NavActionHandler;

import androidx.compose.runtime.c1_2;

import app.chat.model.RateLimits;

/**
 * Send button action: opens the message limit route instead of sending once the daily quota is
 * used up.
 */
public final class MessageLimitCheckAction implements di.a_2 {
  public final NavActionHandler navigator;

  public final ImageGeneratorViewModel viewModel;

  public final c1_2 isLoading;

  public final c1_2 rateLimitState;

  public final c1_2 limitShownState;

  public MessageLimitCheckAction(NavActionHandler navigator, ImageGeneratorViewModel viewModel, c1_2 isLoading, c1_2 rateLimitState, c1_2 limitShownState) {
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
    // The limit route is shown only when not loading and the count is exactly 0; null limits or a
    // null count fall through to sending.
    if (!(Boolean) isLoading.getValue() && (limits = (RateLimits) rateLimitState.getValue()) != null && (remaining = limits.dailyMessagesRemaining) != null && remaining.intValue() == 0) {
      Boolean trueValue = Boolean.TRUE;
      // The flag is set before navigating so the screen can tell the limit was shown.
      limitShownState.setValue(trueValue);
      navigator.invoke("ogMessageLimit", "messageLimit");
    }
 else {
      viewModel.sendMessage();
    }
    return qh.r_2.a;
  }
}
