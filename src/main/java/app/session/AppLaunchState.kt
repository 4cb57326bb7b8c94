/*
 * Tracks one launch's active flag, metrics, recorded flag and timestamp.
 */
package app.session

class AppLaunchState {
    var active: Boolean = true
    val metrics: AppLaunchMetrics = AppLaunchMetrics()
    var recorded: Boolean = false
    var timestamp: Long = 0
}
