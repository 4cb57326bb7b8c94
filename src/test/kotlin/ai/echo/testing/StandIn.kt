package ai.echo.testing

import ai.echo.standin.StandInServer

/**
 * The local stand-in server for a test class, started before Robolectric creates the application
 * (call [start] from a companion `@BeforeClass`), and the app pointed at it through its one server
 * setting.
 */
object StandIn {
    lateinit var server: StandInServer
        private set

    fun start(): StandInServer {
        if (!::server.isInitialized) {
            server = StandInServer().start()
            System.setProperty("echo.server", server.url)
        }
        return server
    }
}
