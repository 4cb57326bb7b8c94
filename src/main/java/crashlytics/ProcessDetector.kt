/*
 * Builds Crashlytics process records for the running app. getCurrentProcess calls
 * getSameUidProcesses, which asks the activity service for running processes, keeps those that
 * share the app's uid and turns each into a ProcessInfoData. It then returns the entry whose pid
 * is this process's pid. When no entry matches, createProcessInfo builds a record from the pid and
 * from a name taken from whichever platform call the SDK level offers.
 */
package crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsProcessInfo
import com.google.firebase.crashlytics.internal.model.ProcessInfoBuilder
import com.google.firebase.crashlytics.internal.model.ProcessInfoData

object ProcessDetector {
    /**
     * Sets flag bits 1, 2 and 4 in one step (7) and marks the record as not the default process;
     * importance is 0 unless the caller gives one.
     */
    fun createProcessInfo(processName: String, pid: Int, importance: Int = 0): ProcessInfoData {
        val builder: ProcessInfoBuilder = ProcessInfoBuilder()
        builder.processName = processName;
        builder.pid = pid;
        builder.importance = importance;
        builder.defaultProcess = false;
        builder.setFlags = (builder.setFlags.toInt() or 7).toByte()
        return builder.build()
    }

    fun getSameUidProcesses(context: Context): ArrayList<ProcessInfoData> {
        val i: Int = context.getApplicationInfo().uid
        val currentProcessName: String? = context.applicationInfo.processName
        val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo?>
        // A missing activity service or a null process list gives an empty list, so the result is
        // an empty list rather than an error.
        runningAppProcesses =
            (context.getSystemService("activity") as? ActivityManager)?.runningAppProcesses
                ?: emptyList()
        val arrayList: ArrayList<ActivityManager.RunningAppProcessInfo> = ArrayList<ActivityManager.RunningAppProcessInfo>()
        for (obj in runningAppProcesses.filterNotNull()) {
            if (obj.uid == i) {
                arrayList.add(obj)
            }
        }
        val arrayList2: ArrayList<ProcessInfoData> = ArrayList<ProcessInfoData>()
        for (processInfo in arrayList) {
            val builder: ProcessInfoBuilder = ProcessInfoBuilder()
            // A running process with no name ends the whole call with NullPointerException.
            val processName: String = processInfo.processName
                ?: throw NullPointerException("Null processName")
            builder.processName = processName
            builder.pid = processInfo.pid
            builder.importance = processInfo.importance
            // Flags 3 and then 4 add up to 7, the same set that createProcessInfo uses. Only here
            // can defaultProcess be true, which happens when the name equals the app's default
            // process name.
            builder.setFlags = (builder.setFlags.toInt() or 3).toByte()
            builder.defaultProcess = processName == currentProcessName
            builder.setFlags = (builder.setFlags.toInt() or 4).toByte()
            arrayList2.add(builder.build())
        }
        return arrayList2
    }

    fun getCurrentProcess(context: Context): CrashlyticsProcessInfo {
        val processInfoData: ProcessInfoData?
        val myPid: Int = Process.myPid()
        val sameUidProcesses: ArrayList<ProcessInfoData> = getSameUidProcesses(context)
        val arrayList: ArrayList<ProcessInfoData> = ArrayList<ProcessInfoData>()
        // Example: same-uid pids 100, 101 and 200 with myPid 101 leave only the 101 record, and
        // that record is returned.
        for (obj in sameUidProcesses) {
            if (obj.pid == myPid) {
                arrayList.add(obj)
            }
        }
        processInfoData = arrayList.firstOrNull()
        return if (processInfoData != null) {
            processInfoData
        } else {
            val str: String
            val i: Int = Build.VERSION.SDK_INT
            // API 33 and up use Process.myProcessName and 28 to 32 use Application.getProcessName.
            // Older levels have neither call, so the name stays empty.
            str = if (i >= 33) {
                Process.myProcessName()
            } else if (i >= 28) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }
            createProcessInfo(str, myPid)
        }
    }
}
