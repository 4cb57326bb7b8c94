package net.elvalia.analyticslib.eventbox.internal.push

/**
 * An empty string stands for a value that has not been set or sent yet.
 */
@cj.f_2
data class PushTokenData(
    val userId: String = UNSENT,
    val pushToken: String = UNSENT,
    val isSentToBackend: Boolean = false
) {
    companion object {
        const val UNSENT = ""
    }
}
