package ai.echo.core.data.analytics

/**
 * Updates analytics data with new configuration information.
 *
 * This function updates the current config and group names while preserving
 * the previous values for reference.
 */
internal fun AnalyticsData.withConfigData(configName: String, groupName: String): AnalyticsData {
    // previous fields take the receiver's current values, so calling twice with identical
    // arguments makes previous equal current.
    return copy(
        configName = configName,
        groupName = groupName,
        previousConfig = this.configName,
        previousGroup = this.groupName,
    )
}
