package ai.echo.core.data.preferences

import cj.f_2
import ui.u_2
import ui.x_2

/**
 * Every flag starts false and both special-offer fields start null, so a fresh store reads as
 * nothing done and no offer shown.
 */
@f_2
data class Preferences(
    val onboardingCompleted: Boolean = false,
    val ratingCompleted: Boolean = false,
    val initialSuggestionsCompleted: Boolean = false,
    val chatSuggestionsCompleted: Boolean = false,
    val imageGenerationAnnouncementCompleted: Boolean = false,
    val imageGenerationPerformed: Boolean = false,
    val specialOfferDisplayDate: x_2? = null,
    val specialOfferEndInstant: u_2? = null,
)
