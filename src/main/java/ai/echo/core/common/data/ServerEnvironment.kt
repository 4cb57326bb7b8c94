/*
 * Holds the DEV/PROD choice and the host override. serverUrl trims trailing slashes from the
 * property and replaces only the scheme and host, so the path keeps its leading slash. A URL
 * without an http or https scheme comes back unchanged.
 */
package ai.echo.core.common.data

/**
 * The backend the app talks to; each client picks its own DEV or PROD URL from it.
 */
enum class ServerEnvironment {
    DEV,
    PROD,
}

/**
 * The one setting that points every server the app and its libraries call at another host, e.g. a
 * local stand-in server: system property `echo.server` (like `http://127.0.0.1:8080`). The path of
 * [own] is kept; unset, [own] stays as it is.
 */
fun serverUrl(own: String): String =
    System.getProperty("echo.server")?.let { own.replaceFirst(Regex("^https?://[^/]+"), it.trimEnd('/')) } ?: own
