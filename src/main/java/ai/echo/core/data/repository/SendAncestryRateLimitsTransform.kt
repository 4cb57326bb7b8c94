package ai.echo.core.data.repository

import android.support.v4.media.session.f_2
import chatapi.model.RateLimits
import domain.RateLimitSnapshot

/**
 * Maps API rate limits to the stored snapshot form.
 */
private fun RateLimits.toRateLimitSnapshot(): RateLimitSnapshot = f_2.N(this)
