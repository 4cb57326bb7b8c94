/*
 * Returns the rate limits, or null while a refresh is in progress.
 */
package ai.echo.feature.imagegenerator

import app.chat.model.RateLimits

internal fun rateLimitsWhenNotLimited(
    rateLimits: RateLimits?,
    refreshingRateLimits: Boolean
): RateLimits? = rateLimits.takeIf { !refreshingRateLimits }
