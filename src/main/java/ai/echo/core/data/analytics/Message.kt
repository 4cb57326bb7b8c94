/*
 * Analytics event value carrying the conversationId its message belongs to.
 */
package ai.echo.core.data.analytics

data class Message(val conversationId: String) : AnalyticsEvent
