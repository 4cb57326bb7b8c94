/*
 * Holds the remaining daily and total message counts and the daily reset time, each of which may
 * be null.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = RateLimitsSerializer::class)
data class RateLimits(
  val dailyMessagesRemaining: Int?,
  val totalMessagesRemaining: Int?,
  val dailyResetTime: Long?,
) {
  // Used by the serializer; fails when a field was absent.
  constructor(
    seen0: Int,
    dailyMessagesRemaining: Int?,
    totalMessagesRemaining: Int?,
    dailyResetTime: Long?,
  ) : this(dailyMessagesRemaining, totalMessagesRemaining, dailyResetTime) {
    // Mask 7 needs all three keys even when their values are null; a seen0 of 5 lacks bit 2 and
    // fails.
    if (7 != (seen0 and 7)) throwMissingFieldException(seen0, 7, RateLimitsSerializer.descriptor)
  }
}
