/*
 * A one-argument pointer callback. It converts the incoming pointer position into an offset scaled
 * by the scope's density, stores that offset in position, and then marks pressed as true. Both
 * kinds compute the same offset. They differ only in how pressed is set: kind 0 goes through
 * MessageOrPaywallContent.setBooleanState, and any other kind calls setValue(TRUE).
 */
package ai.echo.core.ui.component;

public final class PointerPositionHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final androidx.compose.ui.input.pointer.PointerInputScope pointerInput;
    public final androidx.compose.runtime.MutableState position;
    public final androidx.compose.runtime.MutableState pressed;

    public PointerPositionHandler(androidx.compose.ui.input.pointer.PointerInputScope pointerInputScope, androidx.compose.runtime.MutableState positionState, androidx.compose.runtime.MutableState pressedState, int i) {
        kind = i;
        pointerInput = pointerInputScope;
        position = positionState;
        pressed = pressedState;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The argument is wrapped once before the switch, so both branches read x and y from the
        // same packedValue.
        pointer.PointerPosition offset = pointer.PointerPosition.of(obj);
        switch (kind) {
            case 0: {
                float x = pointer.PointerPosition.getX(offset.packedValue);
                androidx.compose.ui.input.pointer.PointerInputScope scope = (androidx.compose.ui.input.pointer.PointerInputScope) pointerInput;
                // x is divided by density. y first has the low 32 bits of getH(scope), taken as an
                // int, subtracted, and is then divided by density. For example, with density 2, x
                // 100, y 300 and a low part of 40, the stored offset is (50, 130).
                long packedOffset = geometry.ComposeUtils.toDpOffset(x / scope.getDensity(), (pointer.PointerPosition.getY(offset.packedValue) - ((int) (androidx.compose.ui.input.pointer.x_2Kt.getH(scope) & 0xffffffffL))) / scope.getDensity());
                Object dpPosition = units.DpPosition.box(packedOffset);
                // The boxed offset is written to position before pressed is touched; both branches
                // keep that order.
                position.setValue(dpPosition);
                MessageOrPaywallContent.setBooleanState(pressed, true);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                float x = pointer.PointerPosition.getX(offset.packedValue);
                androidx.compose.ui.input.pointer.PointerInputScope scope = (androidx.compose.ui.input.pointer.PointerInputScope) pointerInput;
                // Same arithmetic as kind 0. Keep the two branches in step when changing the
                // conversion.
                long packedOffset = geometry.ComposeUtils.toDpOffset(x / scope.getDensity(), (pointer.PointerPosition.getY(offset.packedValue) - ((int) (androidx.compose.ui.input.pointer.x_2Kt.getH(scope) & 0xffffffffL))) / scope.getDensity());
                Object dpPosition = units.DpPosition.box(packedOffset);
                position.setValue(dpPosition);
                Boolean pressedValue = Boolean.TRUE;
                pressed.setValue(pressedValue);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
