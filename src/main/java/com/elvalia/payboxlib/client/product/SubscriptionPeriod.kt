/*
 * Only these five strings map to an entry; "P12M" or "P2W", for example, matches none.
 */
package com.elvalia.payboxlib.client.product

/**
 * Billing periods of subscriptions, by their ISO 8601 period as the store writes it.
 */
enum class SubscriptionPeriod(val period: String) {
    WEEKLY("P1W"),
    MONTHLY("P1M"),
    THREE_MONTHS("P3M"),
    SIX_MONTHS("P6M"),
    YEARLY("P1Y")
}
