package ai.echo.core.data.preferences

import kotlinx.datetime.Instant

/**
 * Returns a copy with the given end instant. Passing null clears it.
 */
internal fun Preferences.setSpecialOfferEndInstant(instant: Instant?) =
    copy(specialOfferEndInstant = instant)
