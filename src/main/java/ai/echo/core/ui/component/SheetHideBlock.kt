/*
 * Adapts a sheet state's suspending hide to a plain function of a scope and a continuation, the
 * shape of a suspending launch block, so a coroutine builder can start it directly.
 */
package ai.echo.core.ui.component

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that ActionLambda kind 0 launches: hides the expandable sheet ([SheetState.hide]),
 * as a launch block (CoroutineScope.() -> Unit, suspending) that the builders' hand-on takes.
 */
internal class SheetHideBlock(private val state: SheetState) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Starts the hide on the given continuation without dispatching. It returns the suspension
     * marker if hide suspends, or its result at once if hide completes.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { state.hide() }).startCoroutineUninterceptedOrReturn(completion)
}
