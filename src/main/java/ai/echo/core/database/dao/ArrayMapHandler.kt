package ai.echo.core.database.dao

import androidx.collection.ArrayMap

/** Fetches a relationship into the given map; [kind] 0 loads analytics, any other value loads conversations. */
class ArrayMapHandler(val delegate: ConversationAnalyticsDao, val kind: Int) :
        Function1<ArrayMap<String, List<ConversationAnalyticsRelation>>, Unit> {
    /**
     * Any kind other than 0 loads conversations, so an unexpected value never fails, it silently
     * takes that branch.
     */
    override operator fun invoke(map: ArrayMap<String, List<ConversationAnalyticsRelation>>):
            Unit = when (kind) {
        0 -> {
            delegate.____fetchRelationshipconversationAnalyticsAsaiechocoredatabaseentityConversationAnalyticsRelation_(map)
        }
        else -> {
            delegate.____fetchRelationshipconversationsAsaiechocoredatabaseentityConversationRelation_(map)
        }
    }
}
