package ai.echo.feature.chat

import app.chat.model.RateLimits

/**
 * Determines whether to show or hide the rate limits.
 * If hidden, returns null; otherwise returns the rate limits.
 *
 * @param hiddenForIntro Whether the rate limits are hidden.
 * @return The visible rate limits or null.
 */
internal fun filterRateLimits(value: RateLimits?, hiddenForIntro: Boolean): RateLimits? =
	if (hiddenForIntro) null else value
