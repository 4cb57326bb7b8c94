package net.elvalia.analyticslib.eventbox

/**
 * Which reporter a ReporterEntry sets up.
 */
sealed interface ReporterData

/**
 * Reports to Firebase Analytics.
 */
class FirebaseData : ReporterData

/**
 * Reports to Amplitude with the given project API key.
 */
class AmplitudeData(val apiKey: String = "YOUR_AMPLITUDE_API_KEY") : ReporterData

/**
 * Hands each event to the listener, e.g. the AppsFlyer tracker.
 */
class TrackerData(val listener: EventListener) : ReporterData
