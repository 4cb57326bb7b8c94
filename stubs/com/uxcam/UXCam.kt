// Stand-in for the UXCam SDK (not served): the two calls the app makes (ai/echo/init
// UxCamUserCollector), handed on to the app's own session capture (app/session), which keeps the user
// identity and properties with the session and logs them in its log.
package com.uxcam

import app.session.PerfMonitor

object UXCam {
    @JvmStatic
    fun setUserIdentity(userIdentity: String) {
        PerfMonitor.get().sessionRepository().setUserIdentity(userIdentity)
    }

    @JvmStatic
    fun setUserProperty(key: String, value: String) {
        PerfMonitor.get().sessionRepository().setUserProperty(key, value)
    }
}
