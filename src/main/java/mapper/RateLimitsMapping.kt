package mapper

import app.chat.model.RateLimits
import kotlinx.datetime.Instant

/** The rate limits as the app stores them; the API's daily reset time is in epoch milliseconds. */
fun chatapi.model.RateLimits.toDomain(): RateLimits =
    RateLimits(
        dailyMessagesRemaining = dailyMessagesRemaining,
        totalMessagesRemaining = totalMessagesRemaining,
        dailyResetTime = dailyResetTime?.let { Instant.fromEpochMilliseconds(it) },
    )
