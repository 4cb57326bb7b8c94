// Stand-in for UXCam's UXConfig (the UXCam SDK, not served): only the type that the capture's
// SessionRecordingState names.
package com.uxcam.datamodel

class UXConfig {
    enum class MultiSessionRecordStatus
}
