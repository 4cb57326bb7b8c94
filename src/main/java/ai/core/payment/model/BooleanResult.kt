package ai.core.payment.model

/**
 * Payment state: whether the user has an active purchase, and the product behind it.
 */
data class BooleanResult(
    val isSuccess: Boolean,
    val productId: String?
)
