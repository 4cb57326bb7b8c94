package ai.echo.core.data.preferences

import c0.DateUtils
import ui.SystemTimeZone

/**
 * Uses today's date in the device's current time zone, so the stored date moves with zone changes.
 */
internal fun Preferences.setSpecialOfferDisplayDate() =
    copy(specialOfferDisplayDate = DateUtils.todayIn(SystemTimeZone.current()))
