package net.elvalia.analyticslib.eventbox.internal.user

/**
 * All stored user properties; stored as one JSON object, so a null map means none were stored.
 */
data class UserProperties(val properties: Map<String, Any?>?)
