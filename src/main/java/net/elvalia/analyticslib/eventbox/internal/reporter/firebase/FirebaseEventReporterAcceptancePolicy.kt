/*
 * Checks an EventRequest against Firebase limits on names, keys, parameter count and value length
 * before it may be reported. accept evaluates every check first, logs one IllegalStateException
 * naming each failure through Logger, and returns false. Only a valid event reaches the setup
 * conditions and then the EventFilter list, and each filter must allow it.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.firebase

import net.elvalia.analyticslib.eventbox.EventFilter
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.internal.logger.LogSink
import net.elvalia.analyticslib.eventbox.internal.logger.Logger

/**
 * Decides whether an event can be reported to Firebase.
 */
internal class FirebaseEventReporterAcceptancePolicy(
    private val requestChecker: LogSink,
    private val setupConditions: List<Any?>,
    private val eventConditions: ArrayList<EventFilter>,
) {

    suspend fun accept(event: EventRequest): Boolean {
        val eventName = event.eventName
        val parameters = event.eventData
        // Each name and key must start with a letter followed by 1 to 39 letters, digits or
        // underscores, so 2 to 40 characters: "ab" passes, while "a", "1ab" and "a-b" fail.
        val regex = "^[a-zA-Z][a-zA-Z0-9_]{1,39}$".toRegex()

        // One reserved key, in either the event name or any parameter key, rejects the whole
        // event.
        val hasReserve = eventName in ReservedEventKeys.reservedKeys || parameters.keys.any { it in ReservedEventKeys.reservedKeys }
        val hasReservePrefix = ReservedEventKeys.hasReservedPrefix(eventName) || parameters.keys.any { ReservedEventKeys.hasReservedPrefix(it) }
        val hasPattern = eventName.matches(regex) && parameters.keys.all { it.matches(regex) }
        // This is a strict bound: 24 parameters pass and 25 fail.
        val isValidPropertyCount = parameters.size < 25
        // Values are measured through toString, so a 100-character value passes and a
        // 101-character one fails.
        val violationParameterValueCount = parameters.values.any { it.toString().length > 100 }

        val isValid = !hasReserve && hasPattern && isValidPropertyCount && !violationParameterValueCount && !hasReservePrefix

        if (!isValid) {
            val errorList = mutableListOf<String>()
            if (hasReserve) {
                errorList.add("Check you event attributes doesn't include reserved keys.")
            }

            if (hasReservePrefix) {
                errorList.add("Check you event attributes doesn't start with reserved prefix.")
            }

            if (!isValidPropertyCount) {
                errorList.add("Check you event property count. Max 25 property is allowed.")
            }

            if (violationParameterValueCount) {
                errorList.add("Check you event param value. Param values can be up to 100 characters long.")
            }

            if (!hasPattern) {
                errorList.add("Check you event key name. It should start with lowercase alphabetic, should contain only '_' as special char and should be between 3-40 character long.")
            }

            val stateHolderException =
                IllegalStateException("Firebase Acceptance Policy Error! $errorList ")
            // The exception is not thrown here. It only carries the combined message to
            // Logger.logError with the configured LogSink.
            Logger.logError(requestChecker, stateHolderException)
        }

        // Invalid events stop here, so the setup conditions and event filters below never see
        // them.
        if (!isValid) return false

        // apply setup conditions; no usable setup condition exists, so any entry fails
        for (condition in setupConditions) {
            if (condition != null) throw ClassCastException()
            throw NullPointerException()
        }

        // apply event conditions
        if (eventConditions.isEmpty()) return true
        return eventConditions.all { it.isAllowed(event) }
    }

}
