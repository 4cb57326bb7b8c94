/*
 * Forwards each BooleanResult downstream as its isSuccess flag, and emits null when the result
 * itself is null.
 */
package ai.echo.feature.chat

import kotlinx.coroutines.flow.FlowCollector
import ai.core.payment.model.BooleanResult

public class BooleanFlowMapper(public val downstream: FlowCollector<Boolean?>) : FlowCollector<BooleanResult?> {
   override suspend fun emit(value: BooleanResult?) {
      downstream.emit(value?.isSuccess);
   }
}
