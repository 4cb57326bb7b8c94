// Stand-in for Firebase Crashlytics' report model of an app process (not served): name, pid,
// importance and whether it is the app's default process.
package com.google.firebase.crashlytics.internal.model

abstract class CrashlyticsProcessInfo {
    abstract val processName: String
    abstract val pid: Int
    abstract val importance: Int
    abstract val isDefaultProcess: Boolean
}

data class ProcessInfoData(
    override val processName: String,
    override val pid: Int,
    override val importance: Int,
    override val isDefaultProcess: Boolean,
) : CrashlyticsProcessInfo()

/**
 * Bits of [setFlags] mark the set fields: 1 pid, 2 importance, 4 defaultProcess; [build] needs
 * all of them and a process name.
 */
class ProcessInfoBuilder {
    var processName: String? = null
    var pid: Int = 0
    var importance: Int = 0
    var defaultProcess: Boolean = false
    /**
     * Assigning a field leaves its bit unset here, whereas the library's builder setters set it,
     * so callers must set setFlags themselves before build.
     */
    var setFlags: Byte = 0

    fun build(): ProcessInfoData {
        val name = processName
        check(name != null && setFlags.toInt() == 7) { "Missing required properties" }
        return ProcessInfoData(name, pid, importance, defaultProcess)
    }
}
