/*
 * Exposes the current user as a cold flow. Each collection subscribes to EventBox's state flow,
 * and UserDataCollector turns its states into emissions.
 */
package account

import ai.echo.core.user.UserData
import ai.echo.core.user.UserDataCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.elvalia.analyticslib.eventbox.EventBox

/** The app's user: its id is the analytics user id that EventBox keeps. */
class UserRepositoryImpl {
    fun currentUser(): Flow<UserData> = flow { EventBox.getStateFlow().collect(UserDataCollector(this)) }
}
