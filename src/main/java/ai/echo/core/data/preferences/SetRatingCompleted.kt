package ai.echo.core.data.preferences

/**
 * Returns a copy with rating marked completed. Other fields are kept.
 */
internal fun Preferences.setRatingCompleted() = copy(ratingCompleted = true)
