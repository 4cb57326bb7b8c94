/*
 * Holds optional daily and total remaining message counts plus a daily reset instant, each null by
 * default, encoded by RateLimitsSerializer.
 */
package app.chat.model

import kotlinx.serialization.Serializable
import kotlinx.datetime.Instant

@Serializable(with = RateLimitsSerializer::class)
data class RateLimits(
    val dailyMessagesRemaining: Int? = null,
    val totalMessagesRemaining: Int? = null,
    val dailyResetTime: Instant? = null
)
