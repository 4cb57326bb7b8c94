package ai.echo.core.data.preferences

import ai.echo.app.ApplicationEntryPoint
import ai.echo.core.data.DataStoreFiles
import ai.echo.testing.StandIn
import androidx.datastore.dataStoreFile
import app.di.AppComponent
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Sets every flag and date through the preferences repository from the app's graph, then checks
 * that the flow and the raw DataStore file decode to the same Preferences. The six setters without
 * arguments set the six Boolean fields to true. setSpecialOfferDisplayDate stores today's date,
 * taken in the system default time zone.
 */
@RunWith(RobolectricTestRunner::class)
class PreferencesRepositoryTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @Test
    fun everyFlagAndDateIsStoredAndReadBack() = runBlocking {
        val app = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponent
        val preferences = app.preferencesRepository.get() as PreferencesRepositoryImpl
        // The instant carries milliseconds, so the JSON round trip must keep sub-second precision.
        val end = Instant.parse("2030-01-02T03:04:05.678Z")
        preferences.setOnboardingCompleted()
        preferences.setRatingCompleted()
        preferences.setInitialSuggestionsCompleted()
        preferences.setChatSuggestionsCompleted()
        preferences.setImageGenerationAnnouncementCompleted()
        preferences.setImageGenerationPerformed()
        preferences.setSpecialOfferDisplayDate()
        preferences.setSpecialOfferEndInstant(end)

        // The expected date is computed the same way the display date is expected to be stored:
        // today in the system default zone.
        val expected = Preferences(true, true, true, true, true, true, Clock.System.todayIn(TimeZone.currentSystemDefault()), end)
        assertEquals(expected, preferences.data.first())
        val file = app.contextHolder.context.dataStoreFile(DataStoreFiles.PREFERENCES)
        assertEquals(expected, (app.json.get() as Json).decodeFromString(Preferences.serializer(), file.readText()))
    }
}
