package ai.core.payment.model

import java.util.Currency
import kotlinx.datetime.DatePeriod

/**
 * One plan the paywall offers: its price per [period] and its free trial, if any.
 */
data class SubscriptionPlan(
    val productId: String,
    val price: Double,
    val currency: Currency,
    val period: DatePeriod,
    val trialPeriod: DatePeriod?
)
