/*
 * One MutableStateFlow that any holder can write; collectors see null until a screen sets it.
 */
package session

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the app's current session, shared by the screens that read it: whether the user came
 * in through a screen that counts as logged in (null until one sets it).
 */
class SessionState {
    val loggedIn: MutableStateFlow<Boolean?> = MutableStateFlow(null)
}
