/*
 * Pins the wire form of the chat API models under the default Json: snake_case field names, enum
 * and value-class values, an invoice token that must be present even when null, and the custom
 * forms used for image generation. Open value classes such as Identifier and Role keep values that
 * have no constant.
 */
package chatapi.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ChatApiSerializationTest {
    private val json = Json

    private val request = ChatCompletionRequest(
        appId = AppId("ai.echo"),
        operationType = OperationType.CHAT_COMPLETION,
        appPlatform = AppPlatform.ANDROID,
        invoiceToken = null,
        userId = UserId("u-1"),
        chatCompletion = ChatCompletion(ModelId.gpt4, listOf(ChatMessage(Role.USER, listOf(TextContent("hello"))))),
    )

    @Test
    fun completionRequestWritesTheServersFieldNames() {
        val text = json.encodeToString(ChatCompletionRequest.serializer(), request)
        // invoice_token is written as an explicit null, so the property has no default value that
        // would let the default Json leave it out.
        assertEquals(
            """{"app_id":"ai.echo","operation_type":"chat-completion","app_platform":"ANDROID","invoice_token":null,""" +
                """"user_id":"u-1","chat_completion":{"model_id":"gpt-4","chat":[{"role":"user","content":[{"type":"text","text":"hello"}]}]}}""",
            text,
        )
        assertEquals(request, json.decodeFromString(ChatCompletionRequest.serializer(), text))
    }

    @Test
    fun requestWithoutTheInvoiceTokenKeyIsRejected() {
        val obj = Json.parseToJsonElement(json.encodeToString(ChatCompletionRequest.serializer(), request)).jsonObject
        // Dropping the key, rather than setting it to null, is what makes decoding fail with
        // MissingFieldException.
        val withoutToken = kotlinx.serialization.json.JsonObject(obj - "invoice_token").toString()
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(ChatCompletionRequest.serializer(), withoutToken)
        }
    }

    @Test
    fun responseWithErrorIdentifierAndRateLimitsDecodes() {
        val data = json.decodeFromString(
            ChatCompletionData.serializer(),
            """{"content":null,"image_content":null,"action":null,"finish_reason":null,""" +
                """"rate_limits":{"daily_messages_remaining":0,"total_messages_remaining":12,"daily_reset_time":1700000000},""" +
                """"error":{"code":429,"identifier":"rate_limit_exceeded"}}""",
        )
        assertEquals(Identifier.rateLimitExceeded, data.error!!.identifier)
        assertEquals(429, data.error!!.code)
        // The positional arguments follow the JSON: daily remaining 0, total remaining 12, then
        // the reset time read into a Long.
        assertEquals(RateLimits(0, 12, 1700000000L), data.rateLimits)
    }

    @Test
    fun customSerializersReadAndWriteTheirForms() {
        val generation = ImageGeneration(ModelId.dallE3, "a cat", Size(1024, 768), N(2), Style("vivid"))
        val text = json.encodeToString(ImageGeneration.serializer(), generation)
        // Size is written as one string, width x height, and Style as its bare string, not as
        // nested objects.
        assertEquals("""{"model":"dall-e-3","prompt":"a cat","size":"1024x768","n":2,"style":"vivid"}""", text)
        assertEquals(generation, json.decodeFromString(ImageGeneration.serializer(), text))
        assertEquals(N(7), json.decodeFromString(N.Companion.serializer() as kotlinx.serialization.KSerializer<N>, "7"))
    }

    @Test
    fun unknownValuesOfOpenValueClassesAreKept() {
        // The unknown identifier decodes into an Identifier holding that text rather than failing,
        // and it is not equal to contextLengthExceeded.
        val error = json.decodeFromString(ChatCompletionError.serializer(), """{"code":400,"identifier":"something_new"}""")
        assertEquals("something_new", error.identifier.value)
        assertNotEquals(Identifier.contextLengthExceeded, error.identifier)
        // Role likewise accepts an unknown name and compares equal to a Role built from the same
        // string.
        val message = json.decodeFromString(ChatMessage.serializer(), """{"role":"moderator","content":[]}""")
        assertEquals(Role("moderator"), message.role)
    }
}
