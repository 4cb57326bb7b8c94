/*
 * Suspends until EventBox's state flow yields a value, then returns that first value.
 */
package ai.echo.config

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventBox

internal suspend fun supportMailEventSnapshot(): Any? {
    return EventBox.getStateFlow().first()
}
