/*
 * Forwards stored state only when both configName and groupName are set, and drops it otherwise.
 */
package ai.echo.core.data.analytics

import kotlinx.coroutines.flow.FlowCollector

internal class ConfigFilterFlow(val upstream: FlowCollector<AnalyticsData>) :
    FlowCollector<AnalyticsData> {
    override suspend fun emit(value: AnalyticsData) {
        if (value.configName != null && value.groupName != null) {
            upstream.emit(value)
        }
    }
}
