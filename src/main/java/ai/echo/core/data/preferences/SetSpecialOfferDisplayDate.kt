package ai.echo.core.data.preferences

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

/**
 * Stores today's date in the device's current time zone. The same instant can therefore give
 * different dates in different zones.
 */
internal fun Preferences.setSpecialOfferDisplayDate() =
    copy(specialOfferDisplayDate = Clock.System.todayIn(TimeZone.currentSystemDefault()))
