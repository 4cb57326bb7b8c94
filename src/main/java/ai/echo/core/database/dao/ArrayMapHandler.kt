package ai.echo.core.database.dao

import androidx.collection.ArrayMap
import entity.ChatbotEntity
import entity.ConversationAnalyticsEntity

/** Fetches a relationship into the given map; [kind] 0 loads analytics, any other value loads chatbots. */
class ArrayMapHandler(val delegate: ConversationAnalyticsDao, val kind: Int) :
        Function1<ArrayMap<String, *>, Unit> {
    /**
     * Any kind other than 0 loads chatbots, so an unexpected value never fails, it silently
     * takes that branch.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(map: ArrayMap<String, *>):
            Unit = when (kind) {
        0 -> {
            delegate.loadAnalytics(map as ArrayMap<String, ConversationAnalyticsEntity?>)
        }
        else -> {
            delegate.loadChatbots(map as ArrayMap<String, ChatbotEntity?>)
        }
    }
}
