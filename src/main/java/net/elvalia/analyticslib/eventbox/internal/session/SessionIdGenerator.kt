/*
 * Creates one ID when the object loads, the first 12 hex characters of a random UUID without
 * dashes, and returns it on every call.
 */
package net.elvalia.analyticslib.eventbox.internal.session

import java.util.UUID

internal object SessionIdGenerator {
    private val _sessionId: String =
        UUID.randomUUID().toString().replace("-", "").take(12)

    fun getSessionId(): String = _sessionId
}
