/*
 * Wraps a chat role string; five lowercase presets are given, but any string can be wrapped and
 * compares by exact text.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = RoleSerializer::class)
@JvmInline
value class Role(val value: kotlin.String) {
    companion object {
        val SYSTEM = Role(value = "system")
        val USER = Role(value = "user")
        val ASSISTANT = Role(value = "assistant")
        val FUNCTION = Role(value = "function")
        val TOOL = Role(value = "tool")
    }
}
