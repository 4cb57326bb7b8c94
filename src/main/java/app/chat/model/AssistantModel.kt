/*
 * Wraps one string id in a value type whose equality, hash and text form depend only on that id,
 * and is serialized by AssistantModelSerializer as a bare string.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable(with = AssistantModelSerializer::class)
class AssistantModel(
    val id: String,
) {
    companion object;

    override fun equals(other: Any?): Boolean {
        if (other is AssistantModel) {
            if (id == other.id) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = 0
        // Since result starts at 0, this works out to id.hashCode(), so two models with equal ids
        // hash the same.
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        val output = StringBuilder()
        output.append("AssistantModel(")
        output.append("id=")
        output.append(id)
        output.append(")")
        return output.toString()
    }
}
