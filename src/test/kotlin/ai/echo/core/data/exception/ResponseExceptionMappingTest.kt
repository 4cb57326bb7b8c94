package ai.echo.core.data.exception

import ai.echo.core.chatapi.exception.ChatApiResponseException
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * toResponseException maps an API error by code and identifier. 400 with
 * "context_length_exceeded", 403 with "unauthorized_image_generation" and 451 with any identifier
 * each get their own type. Every other pair becomes a plain ResponseException that keeps its code
 * and identifier. Any other throwable comes back as the same instance.
 */
class ResponseExceptionMappingTest {
    @Test
    fun eachApiErrorBecomesTheAppsException() {
        fun map(code: Int, identifier: String?) = ChatApiResponseException(code, identifier).toResponseException()
        val length = map(400, "context_length_exceeded") as ContextLengthExceededException
        assertEquals(400 to "context_length_exceeded", length.code to length.identifier)
        assertEquals(UnauthorizedImageGenerationException::class, map(403, "unauthorized_image_generation")::class)
        assertEquals(451, (map(451, null) as ContentPolicyViolationException).code)
        for ((code, identifier) in listOf(429 to "rate_limit_exceeded", 400 to "invalid_image", 500 to null)) {
            val error = map(code, identifier)
            // The exact class is compared, so 400 with "invalid_image" must not become
            // ContextLengthExceededException even though it shares the code.
            assertEquals(ResponseException::class, error::class)
            assertEquals(code to identifier, (error as ResponseException).code to error.identifier)
        }
        val other = IOException("offline")
        assertSame(other, other.toResponseException())
    }
}
