/*
 * Wraps a fetched push token, which is null when fetching failed.
 */
package net.elvalia.analyticslib.eventbox.internal.push

data class PushTokenResult(val token: String?) {
    override fun toString(): String = "Result(token=$token)"
}
