/*
 * Returns a copy with firstLetterTracked set to true, other fields unchanged.
 */
package ai.echo.core.data.analytics

internal fun AnalyticsData.markFirstLetterTracked(): AnalyticsData {
    return copy(firstLetterTracked = true)
}
