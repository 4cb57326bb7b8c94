/*
 * Gives the rate limits for non-premium users, otherwise null.
 */
package ai.echo.feature.ancestryanalyzer

import app.chat.model.RateLimits

internal fun rateLimitsFilter(
  rateLimits: RateLimits?,
  isPremium: Boolean,
) = rateLimits?.takeUnless { isPremium }
