package ai.echo.core.common.data

/**
 * The backend the app talks to; each client picks its own DEV or PROD URL from it.
 */
enum class ServerEnvironment {
    DEV,
    PROD,
}
