/*
 * Wraps one suggestion string in a value type whose equality, hash and text form depend only on
 * that string, and is serialized by ChatSuggestionSerializer as a bare string.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable(with = ChatSuggestionSerializer::class)
class ChatSuggestion(
    val value: String,
) {
    companion object;

    override fun equals(other: Any?): Boolean {
        if (other is ChatSuggestion) {
            if (value == other.value) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = 0
        // Since result starts at 0, this works out to value.hashCode(), so suggestions with equal
        // text hash the same.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        val output = StringBuilder()
        output.append("ChatSuggestion(")
        output.append("value=")
        output.append(value)
        output.append(")")
        return output.toString()
    }
}
