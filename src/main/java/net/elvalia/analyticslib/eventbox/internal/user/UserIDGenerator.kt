/*
 * Generates a 32-character hex ID, with a new random one on every call.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import java.util.UUID

/**
 * Makes the ID a user gets on first launch: a random UUID with its dashes stripped.
 */
internal class UserIDGenerator {
    fun getUserId(): String = UUID.randomUUID().toString().replace("-", "")
}
