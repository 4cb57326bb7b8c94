/*
 * Clears a stored special offer end instant that already lies in the past, leaving a missing or
 * future one as it is.
 */
package ai.echo.core.data.specialoffer

import ai.echo.core.common.SuspendProcessor
import ai.echo.core.data.preferences.PreferencesRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock

class SpecialOfferInitializer(
    private val preferencesRepository: PreferencesRepositoryImpl,
) : SuspendProcessor {
    override suspend fun process() {
        val endInstant = preferencesRepository.data.first().specialOfferEndInstant ?: return
        val now = Clock.System.now()
        when {
            // Only strictly past instants are cleared; one equal to now is kept.
            endInstant < now -> preferencesRepository.setSpecialOfferEndInstant(null)
            else -> Unit
        }
    }
}
