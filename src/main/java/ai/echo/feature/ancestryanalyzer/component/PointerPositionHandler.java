/*
 * Turns a pointer position into a dp offset, stores it in offsetState and marks pressedState as
 * true.
 */
package ai.echo.feature.ancestryanalyzer.component;

import androidx.compose.runtime.c1_2;
import androidx.compose.ui.input.pointer.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PointerPositionHandler implements Function1 {
    public final androidx.compose.ui.input.pointer.q_2 pointerScope;
    public final c1_2 offsetState;
    public final c1_2 pressedState;

    public PointerPositionHandler(androidx.compose.ui.input.pointer.q_2 pointerScope, c1_2 offsetState, c1_2 pressedState) {
        this.pointerScope = pointerScope;
        this.offsetState = offsetState;
        this.pressedState = pressedState;
    }

    @Override
    public final Object invoke(Object obj) {
        t2.c_2 position = (t2.c_2)obj;
        float x = t2.c_2.f(position.a_4);
        // Worked example with density 2, a position of x 100 and y 300, and 400 in the low 32 bits
        // of H: x becomes 50 and y becomes (300 − 400) / 2 = −50. Points above that edge therefore
        // get a negative y.
        x_2 pointerNode = (x_2) this.pointerScope;
        // Offset in dp, with y measured from the bottom edge of the pointer input area
        long dpOffset = xj.l_2.a(x / pointerNode.getDensity(), (t2.c_2.g(position.a_4) - (int) (pointerNode.H & 0xFFFFFFFFL)) / pointerNode.getDensity());
        // The offset is written first and the pressed flag second.
        this.offsetState.setValue(new n3.f_2(dpOffset));
        this.pressedState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
