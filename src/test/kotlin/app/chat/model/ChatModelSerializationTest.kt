/*
 * Round-trips the chat models through the default Json instance: messages keep their enum names
 * and ISO instants, absent optionals are left out of the output while a missing required field
 * fails decoding, and catalog sections name their chatbots by id.
 */
package app.chat.model

import app.chatbots.discover.HomeDiscover
import kotlinx.datetime.Instant
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ChatModelSerializationTest {
    private val json = Json

    @Test
    fun messageKeepsRoleStatusInstantsAndAttachments() {
        val message = ChatMessage(
            id = "m1", conversationId = "c1", role = Role.user, content = "hi", status = MessageStatus.COMPLETED,
            createdAt = Instant.parse("2024-05-01T10:20:30Z"), deletedAt = null,
            attachments = listOf(RemoteSource(url = "https://x/y.png", id = "a1")),
        )
        val text = json.encodeToString(ChatMessage.serializer(), message)
        // MessageStatus.COMPLETED is written as completed, so its serial name, not its Kotlin
        // name, is what goes over the wire.
        assert(text.contains("\"role\":\"user\"") && text.contains("\"status\":\"completed\"")) { text }
        assert(text.contains("\"createdAt\":\"2024-05-01T10:20:30Z\"")) { text }
        assertEquals(message, json.decodeFromString(ChatMessage.serializer(), text))
    }

    @Test
    fun chatbotLeavesOutAbsentOptionalsAndNeedsItsRequiredFields() {
        // The seven nulls are absent from the expected text, which holds only when those
        // properties default to null, since the default Json does not encode default values.
        val bot = Chatbot("b1", true, false, "Echo", null, null, null, null, null, null, null,
            Instant.parse("2024-05-01T10:20:30Z"))
        val text = json.encodeToString(Chatbot.serializer(), bot)
        assertEquals("""{"id":"b1","isPro":true,"isNew":false,"name":"Echo","favoriteInstant":"2024-05-01T10:20:30Z"}""", text)
        assertEquals(bot, json.decodeFromString(Chatbot.serializer(), text))
        // The input lacks isNew and favoriteInstant, so at least one of them has no default and
        // must be present.
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(Chatbot.serializer(), """{"id":"b1","isPro":true,"name":"Echo"}""")
        }
    }

    @Test
    fun catalogSectionsListChatbotIds() {
        val home = json.decodeFromString(
            HomeDiscover.serializer(),
            """{"url_prefix":"https://cdn/","editor_picks":[],"sections":[{"id":"s1","name":"Fun","type":"grid",""" +
                """"chatbots":["b1","b2"]}],"chatbots":[{"id":"b1","name":"Echo","is_pro":false,"is_new":true,"greetings":["hi"]}]}""",
        )
        assertEquals(listOf("b1", "b2"), home.sections.single().chatbots)
        assertEquals("Echo", home.chatbots.single().name)
    }
}
