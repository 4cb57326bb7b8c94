/*
 * Turns stored preferences into a countdown. Each preferences snapshot goes through
 * SpecialOfferMapCollector, remainingDurations maps what it emits to the time left, and stateIn
 * shares the result as a StateFlow.
 */
package ai.echo.core.data.specialoffer

import ai.echo.core.data.preferences.PreferencesRepositoryImpl
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * Runs the special offer countdown: [start] stores an end instant two minutes ahead, and
 * [timeLeft] counts the stored offer down to zero, null while no offer is stored.
 */
class SpecialOfferController(
    val preferences: PreferencesRepositoryImpl,
    scope: CoroutineScope,
) {
    /**
     * WhileSubscribed runs the preferences collection only while timeLeft has collectors; null is
     * the value before the first emission.
     */
    val timeLeft: StateFlow<Duration?> =
        flow { preferences.data.collect(SpecialOfferMapCollector(this)) }
            .remainingDurations()
            .stateIn(scope, SharingStarted.WhileSubscribed(), null)

    suspend fun start() {
        startSpecialOffer()
    }
}
