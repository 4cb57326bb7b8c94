/*
 * A FlowCollector that, for each emitted value, sets isPressed to true and isReleased to false,
 * then returns Unit without suspending.
 */
package ai.echo.feature.chat.component;

import androidx.compose.runtime.c1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class InteractionStateCollector implements FlowCollector {
    public final c1_2 isPressed;
    public final c1_2 isReleased;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast makes a value of any other type fail with ClassCastException before either
        // state is touched.
        androidx.compose.foundation.interaction.h_2 interaction = (androidx.compose.foundation.interaction.h_2) value;
        Boolean trueValue = Boolean.TRUE;
        this.isPressed.setValue(trueValue);
        Boolean falseValue = Boolean.FALSE;
        this.isReleased.setValue(falseValue);
        return Unit.INSTANCE;
    }

    public InteractionStateCollector(c1_2 isPressed, c1_2 isReleased) {
        this.isPressed = isPressed;
        this.isReleased = isReleased;
    }
}
