/*
 * Value class wrapping a token string, serialized as the bare string.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = InvoiceTokenSerializer::class)
@JvmInline
value class InvoiceToken(val value: String)
