/*
 * Wraps a call to ChatKt.ChatRoute as a Function2. The constructor captures the route's callback,
 * two navigation actions, the action handler, modifier, view model, lifecycle owner, route context
 * and app config. Each invoke forwards all of them in that order, together with the Composer taken
 * from its first argument.
 */
package ai.echo.feature.chat;

import ai.echo.app.navigation.NavActionHandler;
import ai.echo.app.navigation.NavigationAction;
import ai.echo.config.EchoAppConfig;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import di.Function0;
import di.Function2;

import p0.RouteContext;

import qh.Unit;

public final class ChatContentLambda implements Function2 {
	public final Function0 callback;
	public final NavigationAction navigationAction;
	public final NavigationAction secondaryNavigationAction;
	public final NavActionHandler actionHandler;
	public final Modifier modifier;
	public final ChatViewModel viewModel;
	public final androidx.lifecycle.t_2 lifecycleOwner;
	public final RouteContext routeContext;
	public final EchoAppConfig appConfig;

	/**
	 * Every reference is kept as given, with no null checks, and reaches ChatRoute unchanged on
	 * each invoke.
	 */
	public ChatContentLambda(Function0 callback, NavigationAction navigationAction, NavigationAction secondaryNavigationAction, NavActionHandler actionHandler, Modifier modifier, ChatViewModel viewModel,
			androidx.lifecycle.t_2 lifecycleOwner, RouteContext routeContext, EchoAppConfig appConfig, int changedFlags) {
		this.callback = callback;
		this.navigationAction = navigationAction;
		this.secondaryNavigationAction = secondaryNavigationAction;
		this.actionHandler = actionHandler;
		this.modifier = modifier;
		this.viewModel = viewModel;
		this.lifecycleOwner = lifecycleOwner;
		this.routeContext = routeContext;
		this.appConfig = appConfig;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The first argument must be a Composer, or the cast throws ClassCastException before
		// ChatRoute runs.
		Composer composer = (Composer)obj;
		// The last ChatRoute argument is computed from v_2.d0(1) on every invoke, so it is the
		// same value on every call.
		int changed = androidx.compose.runtime.v_2.d0(1);

		// Argument order is positional and must match ChatRoute's parameter list, with the
		// composer and the computed value placed after appConfig.
		ChatKt.ChatRoute(callback, navigationAction, secondaryNavigationAction, actionHandler, modifier, viewModel, lifecycleOwner, routeContext, appConfig, composer, changed);

		return Unit.INSTANCE;
	}
}
