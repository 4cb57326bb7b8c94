package ai.echo.core.data.repository

import app.chat.model.RateLimits as RateLimitSnapshot
import chatapi.model.RateLimits
import mapper.toDomain

/**
 * Maps API rate limits to the stored snapshot form.
 */
private fun RateLimits.toRateLimitSnapshot(): RateLimitSnapshot = toDomain()
