/*
 * Holds the persisted analytics state: current and previous config and group, test assignment,
 * first-letter flag and paywall view count.
 */
package ai.echo.core.data.analytics

import kotlinx.serialization.Serializable

@Serializable(AnalyticsDataSerializer::class)
data class AnalyticsData(
    val configName: String? = null,
    val groupName: String? = null,
    val previousConfig: String? = null,
    val previousGroup: String? = null,
    val testId: String? = null,
    val testGroup: String? = null,
    val firstLetterTracked: Boolean = false,
    val paywallViewCount: Int = 0
)
