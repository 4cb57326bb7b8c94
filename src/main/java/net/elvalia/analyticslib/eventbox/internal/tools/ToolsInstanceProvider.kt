/*
 * Holds the Firebase and Amplitude instances, each null until set, plus a ready flag that callers
 * can wait on.
 */
package net.elvalia.analyticslib.eventbox.internal.tools

import kotlinx.coroutines.flow.MutableStateFlow
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseInstanceProvider

/**
 * The analytics tool instances set up from the reporter entries; a tool with no entry stays null.
 */
internal class ToolsInstanceProvider {
    /**
     * Volatile, so instances set on one thread are seen by readers on others.
     */
    @Volatile
    var firebase: FirebaseInstanceProvider? = null

    @Volatile
    var amplitude: AmplitudeInstanceProvider? = null

    /**
     * Becomes true once every entry has been handled.
     */
    val isReady = MutableStateFlow(false)
}
