/*
 * Holds a section id, name, type string and its list of Chatbot entries.
 */
package app.chat.model

data class DiscoverSection(
    val id: String,
    val name: String,
    val type: String,
    val chatbots: List<Chatbot>
)
