package ai.echo.core.ui.component

/**
 * The chat screen's error (content policy, message length exceeded, network, unknown): the
 * interface [ComponentType]. Its serializer is ChatError.Companion.serializer().
 */
typealias ChatError = ComponentType
