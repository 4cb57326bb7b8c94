package net.elvalia.analyticslib.eventbox

/**
 * Turns EventBox's own log lines on or off; errors are reported either way.
 */
data class LoggerConfig(val isEnabled: Boolean)
