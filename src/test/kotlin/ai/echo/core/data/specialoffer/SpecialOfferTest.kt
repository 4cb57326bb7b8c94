/*
 * Checks the special offer's end instant, which is kept in preferences, and the countdown derived
 * from it. The controller's start() writes an end two minutes ahead and leaves an end that is
 * already set unchanged. Its timeLeft flow then counts down in one-second steps. The initializer's
 * process() clears an end that has already passed and keeps one that is still ahead. Both tests
 * arrange the stored end through the preferences object taken from the app component, then read it
 * back through its data flow.
 */
package ai.echo.core.data.specialoffer

import ai.echo.app.ApplicationEntryPoint
import ai.echo.core.data.preferences.PreferencesRepositoryImpl
import ai.echo.testing.StandIn
import app.di.AppComponent
import dagger.hilt.EntryPoints
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpecialOfferTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    private val app = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponent
    /**
     * The tests write the end instant directly through this object to set up each case.
     */
    private val preferences = app.preferencesRepository.get() as PreferencesRepositoryImpl

    private suspend fun endInstant() = preferences.data.first().specialOfferEndInstant

    @Test
    fun startedOfferCountsDownTwoMinutes() = runBlocking {
        val controller = app.specialOfferRepository.get() as SpecialOfferController
        // Clearing the end first gives start() no earlier end to keep.
        preferences.setSpecialOfferEndInstant(null)
        controller.start()
        val end = endInstant()!!
        // The range allows up to a second between start() and now(). For example, 2 minutes minus
        // 300ms elapsed falls within 119s to 120s.
        assertTrue(end - Clock.System.now() in 119.seconds..2.minutes)
        // A second start() leaves the end exactly where the first one put it.
        controller.start()
        assertEquals(end, endInstant())

        // Readings of one minute or less are skipped. The first two readings above it must be one
        // second apart, such as 119s then 118s. The timeout keeps a flow that stops emitting from
        // hanging the test.
        val (first, second) = withTimeout(5.seconds) { controller.timeLeft.filterNotNull().filter { it > 1.minutes }.take(2).toList() }
        assertTrue(first in 119.seconds..2.minutes)
        assertEquals(first - 1.seconds, second)
    }

    @Test
    fun expiredOfferIsClearedAtStartAndShowsNoTimeLeft() = runBlocking<Unit> {
        val initializer = SpecialOfferInitializer(preferences)
        // An end just one millisecond in the past already counts as expired and is cleared.
        preferences.setSpecialOfferEndInstant(Clock.System.now() - 1.milliseconds)
        initializer.process()
        assertNull(endInstant())
        val upcoming = Clock.System.now() + 1.minutes
        preferences.setSpecialOfferEndInstant(upcoming)
        initializer.process()
        assertEquals(upcoming, endInstant())

        // An offer that ended since the start shows zero time left.
        preferences.setSpecialOfferEndInstant(Clock.System.now() - 1.seconds)
        // The controller is fetched after a past end has been stored. Its timeLeft must reach
        // exactly Duration.ZERO, not a negative value, within five seconds.
        val controller = app.specialOfferRepository.get() as SpecialOfferController
        withTimeout(5.seconds) { controller.timeLeft.first { it == Duration.ZERO } }
    }
}
