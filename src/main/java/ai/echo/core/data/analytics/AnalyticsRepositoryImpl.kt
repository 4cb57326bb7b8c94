/*
 * Keeps analytics state in a DataStore and per-conversation open statistics in a DAO. process()
 * streams stored state through a filter, then a key mapper, then EventCollector. The notify and
 * update methods each change DataStore state through updateData, which rewrites the stored value,
 * so new data flows back into that stream.
 */
package ai.echo.core.data.analytics

import ai.echo.core.common.SuspendProcessor
import ai.echo.core.database.dao.ConversationAnalyticsDao
import ai.echo.core.database.dao.ConversationDao
import ai.echo.core.database.dao.MessageDao
import androidx.datastore.core.DataStore
import entity.ConversationAnalyticsEntity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AnalyticsRepositoryImpl(
    @JvmField val analytics: Analytics,
    private val dataStore: DataStore<AnalyticsData>,
    val conversationDao: ConversationDao,
    val messageDao: MessageDao,
    private val conversationAnalyticsDao: ConversationAnalyticsDao
) : SuspendProcessor {

    val dataFlow = dataStore.data

    /**
     * coroutineScope waits for the launched collector, so this call returns only when collection
     * of the data flow ends.
     */
    override suspend fun process() {
        coroutineScope {
            launch {
                // Only complete configurations are turned into a "config_group" key
                dataFlow.collect(ConfigFilterFlow(ConfigKeyMapFlow(EventCollector(this@AnalyticsRepositoryImpl, 3))))
            }
        }
    }

    /**
     * Increments the open count of an existing row and overwrites its openedFrom. Otherwise it
     * inserts a first row with count 1. For example, with 4 conversations counted, the new row's
     * rank is 5.
     */
    suspend fun notifyConversationOpened(conversationId: String, openedFrom: String){
        conversationAnalyticsDao.insert(
            conversationAnalyticsDao.getConversation(conversationId).analytics?.run {
                copy(openCount = openCount + 1)
            }?.run {
                copy(openedFrom = openedFrom)
            } ?: ConversationAnalyticsEntity(
                conversationId = conversationId,
                openCount = 1,
                openedFrom = openedFrom,
                rank = (conversationDao.getCount().first() + 1)
            )
        )
    }

    /**
     * Sets the flag to true and leaves all other fields unchanged.
     */
    suspend fun notifyFirstLetterTracked() {
        dataStore.updateData { analyticsData ->
            analyticsData.copy(firstLetterTracked = true)
        }
    }

    /**
     * Read and increment happen inside one updateData transform, so the stored count goes up by
     * exactly one per call.
     */
    suspend fun notifyPaywallViewed() {
        dataStore.updateData { analyticsData ->
            analyticsData.copy(paywallViewCount = analyticsData.paywallViewCount + 1)
        }
    }

    /**
     * On the first call, when both names are null, the new values are stored directly. Later calls
     * move the current pair into the previous fields first. For example, stored A/x followed by a
     * call with B/y leaves previous A/x and current B/y.
     */
    suspend fun updateConfigData(configName: String, groupName: String) {
        dataStore.updateData { analyticsData ->
            analyticsData.takeIf { it.configName == null && it.groupName == null }?.run {
                copy(configName = configName, groupName = groupName)
            } ?: analyticsData.copy(
                previousConfig = analyticsData.configName!!,
                previousGroup = analyticsData.groupName!!,
                configName = configName,
                groupName = groupName
            )
        }
    }

    /**
     * Both values are replaced as given, so passing nulls clears the stored test assignment.
     */
    suspend fun updateTestData(testId: String?, testGroup: String?) {
        dataStore.updateData { analyticsData ->
            analyticsData.copy(testId = testId, testGroup = testGroup)
        }
    }
}
