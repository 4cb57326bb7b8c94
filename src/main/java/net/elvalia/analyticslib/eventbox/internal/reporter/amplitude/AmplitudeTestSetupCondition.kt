/*
 * Declares a suspending yes/no check on an event request.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude

import net.elvalia.analyticslib.eventbox.EventRequest

/**
 * A condition an event must meet before a reporter takes it.
 */
fun interface AmplitudeTestSetupCondition {
    /**
     * Suspends, so a check may wait on data.
     */
    suspend fun isSatisfied(request: EventRequest): Boolean
}
