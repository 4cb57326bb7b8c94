/*
 * Inline wrapper for a suggestion string, serialized by SuggestionSerializer.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = SuggestionSerializer::class)
@JvmInline
value class Suggestion(val value: String) {
    companion object
}
