/*
 * Re-emits each value as its BooleanResult's isSuccess flag, or null when the value is null.
 */
package ai.echo.feature.discover

import kotlinx.coroutines.flow.FlowCollector
import ai.core.payment.model.BooleanResult

public class BooleanFieldCollector(public val upstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit((value as BooleanResult?)?.isSuccess)
    }
}
