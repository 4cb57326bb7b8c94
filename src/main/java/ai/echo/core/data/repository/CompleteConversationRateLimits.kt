package ai.echo.core.data.repository

import app.chat.model.RateLimits as RateLimitSnapshot
import chatapi.model.RateLimits
import mapper.toDomain

/**
 * Converts API rate limits into the snapshot kept in the rate limit store.
 */
private fun RateLimits.toRateLimitSnapshot(): RateLimitSnapshot = toDomain()
