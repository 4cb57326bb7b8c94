package app.identity

import androidx.compose.foundation.pager.q_2

import app.state.ChatStateHelper

class IdentityInstance(
    configuration: IdentityConfiguration
) {
    /**
     * Shared by every instance; nothing in this class reads them.
     */
    companion object {
        @JvmField
        val LOCK = Any()
        @JvmField
        val INSTANCES = mutableMapOf<Any, Any>()
    }

    val controller: q_2

    init {
        controller = q_2(ChatStateHelper(configuration))
    }
}
