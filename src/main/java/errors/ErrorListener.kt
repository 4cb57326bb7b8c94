/*
 * A single-method interface, so a Kotlin lambda can serve as the listener.
 */
package errors

/**
 * Receives the errors a library reports instead of throwing them.
 */
fun interface ErrorListener {
    fun onError(throwable: Throwable)
}
