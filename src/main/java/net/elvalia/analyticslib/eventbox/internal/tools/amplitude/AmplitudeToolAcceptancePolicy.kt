/*
 * Accepts only when every condition accepts; an empty list accepts, and checking stops at the
 * first refusal.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.amplitude

import net.elvalia.analyticslib.eventbox.internal.tools.Condition

internal class AmplitudeToolAcceptancePolicy(
    private val conditions: List<Condition>,
) {
    suspend fun accept(): Boolean =
        conditions.all { condition ->
            condition.accept()
        }
}
