/*
 * Wraps a user id string; toString shows it as UserId(value=...).
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = UserIdSerializer::class)
@JvmInline
public value class UserId(
    public val `value`: String,
) {
    override fun toString(): String = "UserId(value=$value)"
}
