/*
 * Sets the special offer to end two minutes from now only when no end instant is stored yet, so
 * later calls keep the existing deadline.
 */
package ai.echo.core.data.specialoffer

import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock

internal suspend fun SpecialOfferController.startSpecialOffer() {
    val current = preferences.data.first()
    when {
        current.specialOfferEndInstant == null -> {
            val target = Clock.System.now() + 2.minutes
            preferences.setSpecialOfferEndInstant(target)
        }

        else -> Unit
    }
}
