package platform

import android.content.Context
import support.SupportNavigator

/** The app as the settings screen reads it: its context (for the version) and its name. */
data class AppInfo(val context: Context) {
    /** The app's name, as the launcher shows it. */
    fun appName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}

/** Where the settings screen opens the support mail: the app's support navigator. */
typealias AppNavigator = SupportNavigator
