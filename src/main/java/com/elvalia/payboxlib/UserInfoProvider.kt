/*
 * Takes the first value the EventBox flow gives, suspending until there is one; later changes to
 * that id are not seen by a call already finished.
 */
package com.elvalia.payboxlib

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * The user id PayBox sends to its backend: the analytics (EventBox) user id, once it exists.
 */
internal class UserInfoProvider {
    suspend fun getUserId(): String = EventBox.getStateFlow().first()
}
