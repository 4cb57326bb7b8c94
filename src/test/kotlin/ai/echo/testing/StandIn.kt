/*
 * Keeps one StandIn server per process: start launches it once and publishes its URL in the
 * echo.server system property before the application is built, and holdingAnswers slows its
 * replies for a while so tests can act while a request is in flight.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ai.echo.testing

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.catchNonTestRelatedExceptions
import ai.echo.standin.StandInServer

/**
 * The local stand-in server for a test class, started before Robolectric creates the application
 * (call [start] from a companion `@BeforeClass`), and the app pointed at it through its one server
 * setting.
 */
object StandIn {
    lateinit var server: StandInServer
        private set

    @OptIn(ExperimentalCoroutinesApi::class)
    fun start(): StandInServer {
        // The analytics SDK's event thread is process-wide and can outlive a test's application:
        // what it throws then (Robolectric's context is gone) belongs to no test, so it fails none.
        catchNonTestRelatedExceptions = false
        // Later test classes reuse the running server, so the property keeps its first URL.
        if (!::server.isInitialized) {
            server = StandInServer().start()
            System.setProperty("echo.server", server.url)
        }
        return server
    }

    /**
     * Runs [block] while the server holds its answers back (long enough for a test to stop one);
     * the block is given a check that an answer is being held, so that its request is on its way.
     */
    fun holdingAnswers(block: (held: () -> Boolean) -> Unit) {
        // Counting from the current answersHeld makes the check ignore holds from earlier blocks;
        // the delay goes back to 0 in finally even if the block throws.
        val before = server.answersHeld.get()
        server.answerDelayMillis = 30000
        try {
            block { server.answersHeld.get() > before }
        } finally {
            server.answerDelayMillis = 0
        }
    }
}
