/*
 * Encodes each chat error singleton with the ComponentType serializer and decodes it back,
 * expecting a single "type" key that holds the ChatError case's full serial name.
 */
package ai.echo.core.ui.component

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The chat screen's error, as its view models keep it: each case by its own serial name and back. */
class ChatErrorSerializationTest {
    @Test
    fun eachErrorKeepsItsOwnNameAndComesBackAsItself() {
        val serializer = ComponentType.Companion.serializer()
        val cases = mapOf(
            ContentPolicyViolationError.INSTANCE to "ContentPolicyViolation",
            MessageLengthExceededError.INSTANCE to "MessageLengthExceeded",
            NetworkItem.INSTANCE to "Network",
            UnknownItem.INSTANCE to "Unknown",
        )
        for ((error, name) in cases) {
            val json = Json.encodeToString(serializer, error)
            // The JSON holds nothing but the type key, so these errors carry no data of their own.
            assertEquals("""{"type":"ai.echo.core.ui.component.ChatError.$name"}""", json)
            // assertSame requires decoding to return the INSTANCE object itself, not an equal
            // copy.
            assertSame(error, Json.decodeFromString(serializer, json))
        }
    }
}
