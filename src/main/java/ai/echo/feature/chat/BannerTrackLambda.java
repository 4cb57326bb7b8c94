/*
 * Fires a fixed navigation through NavActionHandler and returns Unit, keeping no state: type 0
 * sends "ogPromptImage" with "notifBannerImageGen", and any other type sends "ogMessageLimit" with
 * "messageLimitBlur".
 */
package ai.echo.feature.chat;

import ai.echo.app.navigation.NavActionHandler;

import kotlin.Unit;

public final class BannerTrackLambda implements kotlin.jvm.functions.Function0 {
	public final int type;
	public final NavActionHandler actionHandler;

	public BannerTrackLambda(NavActionHandler actionHandler, int type) {
		this.type = type;
		this.actionHandler = actionHandler;
	}

	@Override
	public final Object invoke() {
		NavActionHandler handler = actionHandler;

		switch (type) {
			case 0 -> handler.invoke("ogPromptImage", "notifBannerImageGen");
			default -> handler.invoke("ogMessageLimit", "messageLimitBlur");
		}

		return Unit.INSTANCE;
	}
}
