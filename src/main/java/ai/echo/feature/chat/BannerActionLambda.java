/*
 * Handles three banner taps, chosen by type. Each picks a route and a source string for
 * NavActionHandler.invoke. Type 0 reads rate limits from state, type 1 reads a Boolean, and any
 * other type writes true to state.
 */
package ai.echo.feature.chat;

import ai.echo.app.navigation.NavActionHandler;

import androidx.compose.runtime.MutableState;

import app.chat.model.RateLimits;

import kotlin.Unit;

public final class BannerActionLambda implements kotlin.jvm.functions.Function0 {
	public final int type;
	public final NavActionHandler actionHandler;
	public final MutableState state;

	public BannerActionLambda(NavActionHandler actionHandler, MutableState state, int type) {
		this.type = type;
		this.actionHandler = actionHandler;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		switch (type) {
			case 0 -> {
				RateLimits rateLimits = (RateLimits)state.getValue();

				String fromwhere;

				if (rateLimits != null) {
					Integer integer = rateLimits.getDailyMessagesRemaining();
					// For example, 0 remaining gives "messageLimit", while 3 remaining, a null
					// count or null limits all give "unlimitedBanner".
					fromwhere = integer != null && integer.intValue() == 0 ? "messageLimit" : "unlimitedBanner";
				} else {
					fromwhere = "unlimitedBanner";
				}

				actionHandler.invoke("ogMessageLimit", fromwhere);
			}
			case 1 -> {
				// Unboxing needs a non-null Boolean, and navigation happens only while it is
				// false.
				boolean isShown = (Boolean)state.getValue();

				if (!isShown) {
					actionHandler.invoke("ogVision", "vision");
				}
			}
			default -> {
				// The state is set before the handler runs, so the handler already sees true.
				state.setValue(true);
				actionHandler.invoke("ogPromptImage", "notifBannerNew");
			}
		}
		return Unit.INSTANCE;
	}
}
