/*
 * Holds mutable launch timing values and a start type, and can return them as a string-keyed map.
 */
package app.session

data class AppLaunchMetrics(
    var timeToStart: Long = 0,
    var timeToInitialDisplay: Long = 0,
    var timeToInteractive: Long = 0,
    var startType: String = "",
) {
    /**
     * Builds a new map on each call, so later changes to the properties don't show up in a map
     * already returned.
     */
    fun toMap(): Map<String, Any> =
        mapOf(
            "startType" to startType,
            "timeToStart" to timeToStart,
            "timeToInitialDisplay" to timeToInitialDisplay,
            "timeToInteractive" to timeToInteractive
        )
}
