/*
 * Holds the user's progress flags and special offer dates as one immutable value, stored through
 * PreferencesSerializer and changed only by copying.
 */
package ai.echo.core.data.preferences

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Every field has a default of false or null. The serializer builds the same values when keys are
 * missing, so decoding an empty object gives Preferences().
 */
@Serializable(with = PreferencesSerializer::class)
data class Preferences(
    val onboardingCompleted: Boolean = false,
    val ratingCompleted: Boolean = false,
    val initialSuggestionsCompleted: Boolean = false,
    val chatSuggestionsCompleted: Boolean = false,
    val imageGenerationAnnouncementCompleted: Boolean = false,
    val imageGenerationPerformed: Boolean = false,
    val specialOfferDisplayDate: LocalDate? = null,
    val specialOfferEndInstant: Instant? = null,
)
