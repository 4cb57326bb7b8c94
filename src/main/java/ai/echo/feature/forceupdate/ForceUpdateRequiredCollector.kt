/*
 * Maps each app-check value to a force-update flag and emits it downstream; a null forceUpdate
 * counts as false.
 */
package ai.echo.feature.forceupdate

import com.elvalia.appchecklib.AppCheckData

import kotlinx.coroutines.flow.FlowCollector

class ForceUpdateRequiredCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<AppCheckData> {
    override suspend fun emit(value: AppCheckData) {
        downstream.emit(value.forceUpdate == true)
    }
}
