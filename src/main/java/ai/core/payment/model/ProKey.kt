package ai.core.payment.model

import kotlinx.serialization.Serializable

/**
 * The pro key the user entered, kept encrypted as entered, with the time it was set.
 */
@Serializable
data class ProKey(
    val encryptedKey: String,
    val purchaseTime: Long? = null
)
