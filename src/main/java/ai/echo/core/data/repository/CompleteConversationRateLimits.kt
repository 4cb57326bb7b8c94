package ai.echo.core.data.repository

import android.support.v4.media.session.f_2
import chatapi.model.RateLimits
import domain.RateLimitSnapshot

/**
 * Converts API rate limits into the snapshot kept in the rate limit store.
 */
private fun RateLimits.toRateLimitSnapshot(): RateLimitSnapshot = f_2.N(this)
