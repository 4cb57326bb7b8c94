// Stand-in for Firebase Remote Config's client exception (not served).
package com.google.firebase.remoteconfig

/**
 * Extends Exception directly, not FirebaseException as in Firebase, so catching FirebaseException
 * or FirebaseRemoteConfigException misses it.
 */
class FirebaseRemoteConfigClientException(message: String, cause: Throwable? = null) : Exception(message, cause)
