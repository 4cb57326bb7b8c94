/*
 * Re-emits the first chatbot in each list whose id passes isDiscoverChatbotId, or null when none
 * matches or the list is empty.
 */
package ai.echo.feature.discover

import kotlinx.coroutines.flow.FlowCollector
import app.chat.model.Chatbot
import util.isDiscoverChatbotId

class FindChatbotCollector(val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit(
            (value as List<*>).firstOrNull { Chatbot.isDiscoverChatbotId((it as Chatbot?)?.id) },
        )
    }
}
