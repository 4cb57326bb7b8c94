/*
 * Analytics event value carrying the conversationId of one conversation.
 */
package ai.echo.core.data.analytics

data class Conversation(val conversationId: String) : AnalyticsEvent
