/*
 * A single-method fun interface, so Kotlin callers can pass a lambda that takes the Throwable.
 */
package callback

/**
 * Receives the errors PayBox reports to the app.
 */
fun interface ErrorCallback {
    fun onError(error: Throwable)
}
