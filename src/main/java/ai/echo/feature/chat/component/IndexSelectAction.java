/*
 * A Function0 binding a fixed index to a Function1: each invoke boxes the index as an Integer,
 * hands it to the callback and returns Unit.
 */
package ai.echo.feature.chat.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexSelectAction implements Function0 {
    public final Function1 onIndexSelected;
    public final int index;

    public IndexSelectAction(Function1 onIndexSelected, int index) {
        this.onIndexSelected = onIndexSelected;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Integer boxedIndex = index;
        this.onIndexSelected.invoke(boxedIndex);
        return Unit.INSTANCE;
    }
}
