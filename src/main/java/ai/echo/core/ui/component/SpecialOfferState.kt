package ai.echo.core.ui.component

import kotlin.time.Duration

/**
 * Value holder for the time left on a special offer.
 */
data class SpecialOfferState(val remainingDuration: Duration)
