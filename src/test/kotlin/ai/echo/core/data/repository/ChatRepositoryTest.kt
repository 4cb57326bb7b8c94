/*
 * Runs ChatRepositoryImpl, as the app's graph builds it, against the server that StandIn starts.
 * It covers the conversation lifecycle, sending, rate limits, suggestions, attachments and soft
 * deletion. The helper functions take the first emission of the repository's flows, so each check
 * sees the stored state at that moment. Tests that change server settings restore them in finally
 * blocks, because the class shares one server.
 */
package ai.echo.core.data.repository

import ai.echo.EchoApplication
import ai.echo.R
import ai.echo.core.data.exception.ContextLengthExceededException
import ai.echo.core.data.exception.ResponseException
import ai.echo.standin.StandInServer
import ai.echo.testing.StandIn
import app.chat.model.FileAttachment
import app.chat.model.MessageStatus
import app.chat.model.RemoteSource
import app.chat.model.Role
import app.di.AppComponent
import java.io.File
import java.net.URL
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** The chat repository as the app's graph builds it, against the real Room database and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real PNG decoding for the downloaded image
class ChatRepositoryTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            // An allowance of 1000 keeps the sends across all tests from running out; the test
            // that sets it to 0 restores 1000.
            StandIn.start().dailyMessageAllowance = 1000
        }
    }

    private val repo: ChatRepositoryImpl =
        ((RuntimeEnvironment.getApplication() as EchoApplication).generatedComponent() as AppComponent).createRepository()

    private suspend fun messages(id: String) = repo.observeMessages(id).first()
    private suspend fun listed() = repo.observeConversations().first().map { it.id }
    /**
     * This value is null until the rate limits have been fetched, which is why the value taken
     * before sending is asserted non-null.
     */
    private suspend fun remaining() = repo.rateLimitsDataStore.data.first().dailyMessagesRemaining

    /**
     * The inline reified parameter allows the is T check and lets block call suspend functions.
     * Any other throwable is rethrown. The last throw never runs after fail and exists only to
     * satisfy the return type.
     */
    private suspend inline fun <reified T : Throwable> thrown(block: () -> Unit): T {
        try { block() } catch (e: Throwable) { if (e is T) return e; throw e }
        fail("nothing thrown"); throw AssertionError()
    }

    @Test
    fun conversationsAreCreatedListedRenamedSharedAndCleanedUp() = runBlocking {
        val first = repo.createConversation(null)
        repo.sendMessage(first, "first question", null)
        val second = repo.createConversation(null)
        repo.sendMessage(second, "second question", null)
        // indexOf returns -1 for a missing id, so this range check also requires both ids to be
        // listed, with the newer conversation before the older.
        assertTrue(listed().indexOf(second) in 0 until listed().indexOf(first))

        // The title comes from the first question sent.
        assertEquals("first question", repo.observeConversation(first).first().title)
        repo.conversationDao.updateTitle(first, "Renamed") // the menu's rename
        assertEquals("Renamed", repo.observeConversation(first).first().title)

        // Sharing writes out these roles and contents, oldest first.
        val shared = messages(first).map { it.role to it.content }
        // A conversation starts with an assistant message, so the question sits at index 1,
        // between that message and the answer.
        assertEquals(listOf(Role.assistant, Role.user, Role.assistant), shared.map { it.first })
        assertEquals("first question", shared[1].second)

        repo.deleteConversation(first)
        assertFalse(first in listed())
        // Deletion is soft: the conversation leaves the list, but it can still be read, with
        // deletedAt set.
        assertNotNull(repo.observeConversation(first).first().deletedAt)

        val empty = repo.createConversation(null)
        // Only a conversation without messages is deleted; second already has a question and an
        // answer, so it is kept.
        repo.deleteConversationIfEmpty(empty)
        repo.deleteConversationIfEmpty(second)
        assertNotNull(repo.observeConversation(empty).first().deletedAt)
        assertNull(repo.observeConversation(second).first().deletedAt)
    }

    @Test
    fun aMessageIsAnsweredAndItsAnswerStored() = runBlocking {
        val id = repo.createConversation(null)
        // Refreshing first gives remaining a value before the send, so the drop of exactly one can
        // be measured.
        repo.refreshRateLimits()
        val before = remaining()!!
        repo.sendMessage(id, "How are you today", null)
        val (question, answer) = messages(id).takeLast(2)
        assertEquals(Role.user to "How are you today", question.role to question.content)
        assertEquals(Role.assistant, answer.role)
        // The server echoes the question with its word count: "How are you today" has 4 words.
        assertEquals("You said: \"How are you today\" (4 word(s)).", answer.content)
        assertEquals(MessageStatus.COMPLETED, answer.status)
        assertEquals(before - 1, remaining())

        // Too long a chat: the app's length error, and the empty answer is not kept.
        val server = StandIn.server
        // With a limit of 10, the long message is refused. The finally block restores 4000 even if
        // the assertion fails.
        server.maxChatLength = 10
        try {
            thrown<ContextLengthExceededException> { repo.sendMessage(id, "a message longer than ten", null) }
        } finally {
            server.maxChatLength = 4000
        }
        // The last message is still the user's, so the failed answer was not stored.
        assertEquals(Role.user, messages(id).last().role)
    }

    @Test
    fun exhaustedLimitsStopAnswersAndAreStored() = runBlocking {
        val server = StandIn.server
        server.dailyMessageAllowance = 0
        try {
            val chat = repo.createConversation(null)
            val error = thrown<ResponseException> { repo.sendMessage(chat, "hello", null) }
            // A 429 with "rate_limit_exceeded" has no type of its own and arrives as a plain
            // ResponseException.
            assertEquals(429 to "rate_limit_exceeded", error.code to error.identifier)
            assertEquals(Role.user, messages(chat).last().role)

            val images = repo.createImageGeneratorConversation()
            assertEquals(429, thrown<ResponseException> { repo.sendImageGeneratorMessage(images, "a cat") }.code)
            assertEquals(Role.user, messages(images).last().role)
            // The refused sends still leave 0 remaining in the rate-limit store.
            assertEquals(0, remaining())
        } finally {
            server.dailyMessageAllowance = 1000
        }
    }

    @Test
    fun suggestionsFollowTheLastAnswer() = runBlocking {
        val id = repo.createConversation(null)
        repo.sendMessage(id, "Photosynthesis converts sunlight", null)
        // The three words of the answered question fill the three suggestion templates in order.
        assertEquals(
            listOf("Tell me more about Photosynthesis", "Give me an example of converts", "Why does sunlight matter?"),
            repo.getSuggestions(id).map { it.value },
        )
    }

    @Test
    fun rateLimitsAreFetchedIntoTheStore() = runBlocking {
        StandIn.server.totalMessageAllowance = 5000
        // process() fetches the limits into the store. The range leaves room for messages that
        // other sends have already used up.
        repo.process()
        val limits = repo.rateLimitsDataStore.data.first()
        assertTrue(limits.totalMessagesRemaining!! in 4000..5000)
        // The daily reset must be the next UTC midnight in epoch milliseconds; for example, a run
        // on any day expects 00:00 UTC of the following day.
        val midnight = LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        assertEquals(midnight, limits.dailyResetTime!!.toEpochMilliseconds())
    }

    @Test
    fun anUploadedPhotoIsAnalysed() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // A small PNG is written to the cache directory, so the upload has a real image file to
        // send.
        val photo = File(context.cacheDir, "face.png").apply { writeBytes(StandInServer.png(4, 4, ByteArray(32) { it.toByte() })) }
        val url = repo.uploadAttachment(photo)
        // The returned URL must serve back exactly the uploaded bytes.
        assertTrue(URL(url).readBytes().contentEquals(photo.readBytes()))

        val id = repo.createAncestryAnalyzerConversation()
        repo.sendAncestryAnalyzerMessage(id, RemoteSource(url))
        val answer = messages(id).last()
        assertEquals(MessageStatus.COMPLETED, answer.status)
        // Each line must read like "- **Name**: 40%"; a line that does not match makes find return
        // null and the !! throw. The percentages must add up to 100.
        val percentages = answer.content.lines().map { Regex("^- \\*\\*\\w+\\*\\*: (\\d+)%$").find(it)!!.groupValues[1].toInt() }
        assertEquals(100, percentages.sum())

        // A file that is no image: the analyzer's failure text, still a completed answer.
        val text = File(context.cacheDir, "note.txt").apply { writeText("not a face") }
        // Uploading a text file yields the analyzer's failure string from the resources, still
        // stored as a completed answer.
        repo.sendAncestryAnalyzerMessage(id, RemoteSource(repo.uploadAttachment(text)))
        assertEquals(context.getString(R.string.ancestry_analyzer_failure_message), messages(id).last().content)
    }

    @Test
    fun aGeneratedImageIsStoredWithTheAnswerAndRemovedWithTheConversation() = runBlocking {
        val id = repo.createImageGeneratorConversation()
        repo.sendImageGeneratorMessage(id, "a lighthouse at dusk")
        val answer = messages(id).last()
        assertEquals(MessageStatus.COMPLETED, answer.status)
        // single() throws unless the answer has exactly one attachment.
        val image = answer.attachments.single() as FileAttachment
        assertEquals("a lighthouse at dusk, in a vivid style", image.revisedPrompt)
        assertEquals(image, repo.getMessageAttachment(image.id))
        assertTrue(image.payload.length() > 0)
        // The image file lies under a folder named by the conversation id inside the storage root,
        // and deleting the conversation removes that file.
        assertTrue(image.payload.startsWith(repo.attachmentStorage.rootDir.resolve(id)))
        // The conversation title is the prompt as sent, not the revised prompt.
        assertEquals("a lighthouse at dusk", repo.observeConversation(id).first().title)

        repo.deleteConversation(id)
        assertFalse(image.payload.exists())
        assertFalse(id in listed())
    }

    @Test
    fun softDeletedMessagesAreHidden() = runBlocking {
        val id = repo.createConversation(null)
        repo.sendMessage(id, "remove me", null)
        // The first deletion removes the answer and leaves the question last.
        repo.deleteLastMessage(id)
        assertEquals(Role.user, messages(id).last().role)
        // Without a user message left, the conversation leaves the history.
        repo.deleteLastMessage(id)
        // After the second deletion no user message remains, so the conversation drops out of the
        // listed ids.
        assertFalse(id in listed())
        repo.deleteConversationMessages(id)
        // Once all messages are deleted, the message flow emits an empty list.
        assertEquals(emptyList<Any>(), messages(id))
    }
}
