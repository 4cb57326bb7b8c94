/*
 * Holds the application context and one IO-dispatched coroutine scope, which the AppsFlyer
 * listener shares across all events it sends.
 */
package com.elvalia.initlib.initializers.optional.eventbox

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class EventBoxAppsFlyerTrackerProvider(appContext: Context) {
    val context = appContext
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
