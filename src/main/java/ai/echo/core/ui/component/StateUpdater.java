/*
 * Collects values from a flow and folds each one into the view model's MutableStateFlow of
 * PaywallUiState, with kind choosing which part of the state the value replaces. Kind 0 takes a
 * BooleanResult, kind 1 a Boolean, and any other kind a TimerTick or null. The emitted type must
 * match the kind, or the cast fails. Each branch returns Unit without suspending.
 */
package ai.echo.core.ui.component;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdater implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final PaywallViewModel2 state;

    public StateUpdater(PaywallViewModel2 paywallViewModel2, int i) {
        kind = i;
        state = paywallViewModel2;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // each branch retries until its copy of the current ui state is stored atomically
        switch (kind) {
            case 0: {
                results.BooleanResult result = (results.BooleanResult) obj;
                MutableStateFlow mutableState = state.mutableState;
                Object current;
                // If another writer changes the state between getValue and compareAndSet, the swap
                // fails and the loop re-reads and copies again, so a field written meanwhile is
                // not overwritten with a stale copy.
                while (!mutableState.compareAndSet(current = mutableState.getValue(), PaywallUiState.copy((PaywallUiState) current, null, false, result.value, false, null, null, 59))) {
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // Unboxing throws NullPointerException if the flow emits a null in place of a
                // Boolean.
                boolean booleanValue = (Boolean) obj;
                MutableStateFlow mutableState = state.mutableState;
                Object current;
                while (!mutableState.compareAndSet(current = mutableState.getValue(), PaywallUiState.copy((PaywallUiState) current, null, false, false, booleanValue, null, null, 55))) {
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                timer.TimerTick tick = (timer.TimerTick) obj;
                // A null tick stores null, clearing the special offer. Otherwise a new
                // SpecialOfferState wraps the tick's duration.
                SpecialOfferState specialOfferState = tick != null ? new SpecialOfferState(tick.duration) : null;
                MutableStateFlow mutableState = state.mutableState;
                Object current;
                while (!mutableState.compareAndSet(current = mutableState.getValue(), PaywallUiState.copy((PaywallUiState) current, null, false, false, false, null, specialOfferState, 31))) {
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
