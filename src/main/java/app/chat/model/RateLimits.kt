package app.chat.model

import kotlinx.serialization.Serializable
import time.Instant

/**
 * All three limits default to null, so any of them may be absent from the payload.
 */
@Serializable
data class RateLimits(
    val dailyMessagesRemaining: Int? = null,
    val totalMessagesRemaining: Int? = null,
    val dailyResetTime: Instant? = null
)
