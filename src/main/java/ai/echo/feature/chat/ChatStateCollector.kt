/*
 * Lets a Boolean? collector take BooleanResult? values by forwarding isSuccess, or null for a null
 * result.
 */
package ai.echo.feature.chat

import kotlinx.coroutines.flow.FlowCollector
import ai.core.payment.model.BooleanResult

public class ChatStateCollector
public constructor(public val source: FlowCollector<Boolean?>) : FlowCollector<BooleanResult?> {
    public override suspend fun emit(value: BooleanResult?) {
        source.emit(value?.isSuccess)
    }
}
