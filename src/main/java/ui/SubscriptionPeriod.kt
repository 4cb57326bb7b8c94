package ui

import kotlinx.datetime.DatePeriod

/**
 * DatePeriod's constructor as the paywall code calls it after decompiling: [days], then the mask
 * of the arguments left at their defaults (years 1, months 2, days 4). The one explicit unit of a
 * plan period is one year or one month, or [days] days: (0, 6, 0) a year, (0, 5, 0) a month,
 * (7, 3, 0) a week.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SubscriptionPeriod(days: Int, defaults: Int, marker: Int): DatePeriod = DatePeriod(
    years = if (defaults and 1 == 0) 1 else 0,
    months = if (defaults and 2 == 0) 1 else 0,
    days = if (defaults and 4 == 0) days else 0,
)
