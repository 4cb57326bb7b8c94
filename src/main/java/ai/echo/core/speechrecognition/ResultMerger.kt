package ai.echo.core.speechrecognition

import java.util.concurrent.atomic.AtomicReference
import java.util.function.UnaryOperator

/**
 * Appends the pending partial result, if any, to the list and clears it.
 */
internal fun mergeList(
    stateRef: AtomicReference<String?>
): UnaryOperator<List<String>> = UnaryOperator {
    (it!! + stateRef.getAndSet(null)).filterNotNull()
}
