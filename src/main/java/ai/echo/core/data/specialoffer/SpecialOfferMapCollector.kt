/*
 * Wraps a collector of instants so it can collect preferences, passing on only each value's
 * special offer end instant, including null.
 */
package ai.echo.core.data.specialoffer

import ai.echo.core.data.preferences.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant

class SpecialOfferMapCollector(
    private val delegate: FlowCollector<Instant?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        delegate.emit(value.specialOfferEndInstant)
}
