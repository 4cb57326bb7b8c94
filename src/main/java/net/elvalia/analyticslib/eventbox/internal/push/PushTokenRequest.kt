package net.elvalia.analyticslib.eventbox.internal.push

/**
 * Body of the push-token registration request, sent as JSON.
 */
internal data class PushTokenRequest(
    val userId: String,
    val token: String,
    val applicationId: String,
)
