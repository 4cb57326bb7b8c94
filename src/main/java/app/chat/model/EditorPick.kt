/*
 * Pairs one Chatbot with text fields, an image string and isPro/isNew flags.
 */
package app.chat.model

data class EditorPick(
    val id: String,
    val name: String,
    val description: String,
    val image: String,
    val isPro: Boolean,
    val isNew: Boolean,
    val chatbot: Chatbot
)
