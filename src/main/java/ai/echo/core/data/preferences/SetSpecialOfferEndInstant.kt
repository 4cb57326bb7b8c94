package ai.echo.core.data.preferences

import ui.Instant

/**
 * Passing null clears the stored end instant.
 */
internal fun Preferences.setSpecialOfferEndInstant(instant: Instant?) =
    copy(specialOfferEndInstant = instant)
