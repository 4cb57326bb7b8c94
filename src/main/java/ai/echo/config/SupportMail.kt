package ai.echo.config

/**
 * Subject and body of the support email that [SupportMailContent] builds.
 */
class SupportMail(
    @JvmField val subject: String,
    @JvmField val body: String,
)
