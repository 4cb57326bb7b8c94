/*
 * The state-flow collector runs outside the returned job, so cancelling that job does not stop it.
 * The second coroutine fails with IllegalStateException when EventBox.eventSender is null, before
 * any user data is read.
 */
package ai.echo.init

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertiesDecodingCollector

// Launches the EventBox event and user property collectors; returns the job of the second one.
fun CoroutineScope.startUxCamCollectors(): Job {
    launch {
        EventBox.getStateFlow().collect(UxCamUserCollector.USER_IDENTITY)
    }
    return launch {
        val eventBoxSender = EventBox.eventSender
            ?: throw IllegalStateException("Did you forget to add EventBox.initialize() in your Application onCreate().")
        val flow = eventBoxSender.userDataSource.dataStore.data
        flow.collect(UserPropertiesDecodingCollector(UxCamUserCollector.USER_PROPERTIES))
    }
}
