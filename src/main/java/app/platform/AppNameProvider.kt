/*
 * Reads the app's user-visible label from the package manager as a plain string.
 */
package app.platform

import android.content.Context

internal class AppNameProvider(private val context: Context) {
    fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}
