/*
 * Builds an int table once, at class initialization. The table is sized to the number of
 * RestoreState constants, with positions 0, 1 and 2 set to 1, 2 and 3 and any later positions left
 * at 0.
 */
package ai.echo.core.ui.component;

public abstract class RestoreStateSwitchMap {

    public static final int[] $SwitchMap$ai$echo$core$ui$component$RestoreState;

    static {
        int[] iArr = new int[RestoreState.values().length];
        // Each store sits in its own try block, so a NoSuchFieldError from one constant lookup
        // leaves the other entries set.
        try {
            RestoreState state = RestoreState.Restoring;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            RestoreState state = RestoreState.Restoring;
            iArr[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            RestoreState state = RestoreState.Restoring;
            iArr[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$ai$echo$core$ui$component$RestoreState = iArr;
    }
}
