/*
 * Adds conversation and message context to each outgoing analytics event before it is sent.
 * intercept reads the event's payload values and handles each Conversation or Message payload. For
 * these it looks up stored conversation analytics, chatbot details or message counts. It gathers
 * the results into one map and adds that map to the same builder as extra data items. All lookups
 * run on the injected dispatcher.
 */
package ai.echo.app.analytics

import ai.echo.core.data.analytics.Conversation
import ai.echo.core.data.analytics.Message
import ai.echo.core.data.repository.ChatbotsRepositoryImpl
import ai.echo.core.data.repository.getChatbot
import ai.echo.core.data.repository.getDiscoverSectionOf
import ai.echo.core.database.dao.ConversationAnalyticsDao
import ai.echo.core.database.dao.MessageDao
import favorites.isFavorite
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import net.elvalia.analyticslib.eventbox.EventBuilder
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventBoxInterceptor

class AnalyticsInterceptor(
    private val chatbotsRepository: ChatbotsRepositoryImpl,
    private val messageDao: MessageDao,
    private val conversationAnalyticsDao: ConversationAnalyticsDao,
    private val defaultDispatcher: CoroutineDispatcher,
) : EventBoxInterceptor {
    override suspend fun intercept(requestBuilder: EventBuilder): EventBuilder =
        withContext(defaultDispatcher) {
            // Only the payload values are inspected; their keys are ignored.
            val payloadList = requestBuilder.payloadMap.values.toList()
            val extraData =
                buildMap {
                    payloadList.forEach { payload ->
                        if (payload is Conversation) {
                            val openResult = conversationAnalyticsDao.getConversation(payload.conversationId)
                            val chatbotId =
                                openResult
                                    .chatbot
                                    ?.id
                            val analytics = openResult.analytics
                            // Every payload writes into one map, so with several Conversation
                            // payloads the last one's values overwrite earlier ones. A
                            // conversation whose chatbot or chatbot id is null is tagged
                            // "generic".
                            put("cvChatbotId", chatbotId ?: "generic")
                            put("cvOpenCount", analytics?.openCount)
                            put("cvFrom", analytics?.openedFrom)
                            put("cvRank", analytics?.rank)
                            // This is a fixed value, written for every conversation payload.
                            put("model", "gpt-3.5")

                            // Without a chatbot id, the section, pro and favorite keys are left
                            // out entirely rather than set to null.
                            if (chatbotId != null) {
                                val chatbot = chatbotsRepository.getChatbot(chatbotId)
                                val section = chatbotsRepository.getDiscoverSectionOf(chatbotId)
                                put("sectionId", section?.id)
                                put("cvPro", chatbot?.isPro?.toString())
                                put("favorite", chatbot?.isFavorite()?.toString())
                            }
                        }

                        // A payload may be both a conversation and a message event.
                        if (payload is Message) {
                            put(
                                "messageRank",
                                messageDao.countUserMessages(payload.conversationId),
                            )
                        }
                    }
                }

            // The same builder is changed in place and then returned.
            requestBuilder.addDataItems(extraData)
            requestBuilder
        }
}
