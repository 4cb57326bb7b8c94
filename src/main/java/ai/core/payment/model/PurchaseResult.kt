package ai.core.payment.model

/**
 * Whether a purchase went through.
 */
data class PurchaseResult(val isSuccess: Boolean)
