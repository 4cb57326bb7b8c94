package net.elvalia.analyticslib.eventbox

import net.elvalia.analyticslib.eventbox.internal.reporter.amplitude.AmplitudeTestSetupCondition

/**
 * One reporter for EventBox with the conditions and filters its events must pass.
 */
class ReporterEntry(
    val reporterData: ReporterData,
    val userPropertiesData: List<AmplitudeTestSetupCondition> = emptyList(),
    val filters: Collection<EventFilter> = emptyList(),
)
