package ai.echo.core.data.preferences

import ui.Instant
import ui.LocalDate

/**
 * Every field is optional in the serialized form; missing ones decode as false or null.
 */
data class Preferences(
    val onboardingCompleted: Boolean,
    val ratingCompleted: Boolean,
    val initialSuggestionsCompleted: Boolean,
    val chatSuggestionsCompleted: Boolean,
    val imageGenerationAnnouncementCompleted: Boolean,
    val imageGenerationPerformed: Boolean,
    val specialOfferDisplayDate: LocalDate?,
    val specialOfferEndInstant: Instant?,
)
