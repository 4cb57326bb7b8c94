/*
 * Runs a wrapped action after setting state to false. Type 1 writes false directly with setValue,
 * while type 0 and any other type pass false to ChatKt.setFlag.
 */
package ai.echo.feature.chat;

import androidx.compose.runtime.MutableState;

import qh.Unit;

public final class DismissActionLambda implements di.Function0 {
	public final int type;
	public final di.Function0 action;
	public final MutableState state;

	public DismissActionLambda(di.Function0 action, MutableState state, int type) {
		this.type = type;
		this.action = action;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		switch (type) {
			case 0 -> {
				ChatKt.setFlag(state, false);
				action.invoke();
			}
			case 1 -> {
				// Writing false before invoking means the action already observes the new value.
				state.setValue(false);
				action.invoke();
			}
			default -> {
				ChatKt.setFlag(state, false);
				action.invoke();
			}
		}
		return Unit.INSTANCE;
	}
}
