/*
 * Writes analytics values through the repository that the app's graph creates, then reads them
 * back both from its flow and from the raw DataStore file. The test waits for remote config to
 * finish its start fetch first, so the config names written here are the last ones. Decoding the
 * file with the app's Json shows the data is stored in that JSON form, not only held in memory.
 */
package ai.echo.core.data.analytics

import ai.echo.app.ApplicationEntryPoint
import ai.echo.core.data.DataStoreFiles
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.testing.StandIn
import androidx.datastore.dataStoreFile
import app.di.AppComponent
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsRepositoryTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @Test
    fun analyticsDataIsStoredAndReadBack() = runBlocking {
        val app = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponent
        // The start's config fetch records its config names first.
        (app.remoteConfig.get() as RemoteConfigRepositoryImpl).initializedFlow.first { it }
        val analytics = app.createAnalytics()
        analytics.updateConfigData("config1", "group1")
        analytics.updateConfigData("config2", "group2")
        analytics.updateTestData("test", "testGroup")
        analytics.notifyFirstLetterTracked()
        analytics.notifyPaywallViewed()
        analytics.notifyPaywallViewed()

        // The newest config pair comes first and the earlier one second: config2/group2, then
        // config1/group1. The first letter is flagged true, and two paywall views count 2.
        val expected = AnalyticsData("config2", "group2", "config1", "group1", "test", "testGroup", true, 2)
        assertEquals(expected, analytics.dataFlow.first())
        val file = app.contextHolder.context.dataStoreFile(DataStoreFiles.ANALYTICS_DATA)
        // The file is read as raw text and decoded with the app's own Json instance, so the stored
        // JSON itself must match.
        assertEquals(expected, (app.json.get() as Json).decodeFromString(AnalyticsData.serializer(), file.readText()))
    }
}
