package ai.core.payment.model

/**
 * Whether a restore found a valid subscription.
 */
data class RestoreResult(val isSuccess: Boolean)
