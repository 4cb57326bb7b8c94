/*
 * Wraps a message role string as an inline value class; any string is accepted, and system, user
 * and assistant are predefined.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable(with = RoleSerializer::class)
@JvmInline
value class Role(
    val role: String,
) {
    companion object {
        fun from(role: String) = Role(role)

        val system = from("system")

        val user = from("user")

        val assistant = from("assistant")
    }
}
