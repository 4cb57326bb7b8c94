package net.elvalia.analyticslib.eventbox.internal.session

/**
 * Holds session related data.
 */
data class SessionData(val sessionCount: Long, val sessionID: String)
