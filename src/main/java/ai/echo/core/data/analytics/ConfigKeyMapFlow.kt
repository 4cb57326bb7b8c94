/*
 * Turns each state into a single key by joining configName and groupName, so A and x become "A_x".
 */
package ai.echo.core.data.analytics

import kotlinx.coroutines.flow.FlowCollector

internal class ConfigKeyMapFlow(val upstream: FlowCollector<String>) :
    FlowCollector<AnalyticsData> {

    override suspend fun emit(value: AnalyticsData) {
        val key = "${value.configName}_${value.groupName}"
        upstream.emit(key)
    }
}
