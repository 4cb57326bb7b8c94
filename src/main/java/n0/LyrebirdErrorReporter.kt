/*
 * Holds one process-wide error listener, and each later set call replaces the earlier one. Reports
 * made before any listener is set are lost.
 */
package n0

import android.util.Log

/**
 * The app-wide error reporter of the libraries: errors go to the listener the application sets;
 * until one is set they are dropped with a reminder in Logcat.
 */
object LyrebirdErrorReporter {

    /**
     * Receives the reported errors.
     */
    fun interface Listener {
        fun onError(throwable: Throwable)
    }

    /**
     * Volatile, so a listener set on one thread is seen by reports made on others.
     */
    @Volatile
    var errorReporterListener: Listener? = null
        private set

    fun setErrorReporterListener(listener: Listener) {
        errorReporterListener = listener
    }

    fun reportException(throwable: Throwable) {
        // Read once into a local, so the null check and the call see the same listener.
        val listener = errorReporterListener
        // The throwable itself is neither logged nor kept here.
        if (listener == null) {
            Log.e(
                "LyrebirdErrorReporter",
                "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
            )
        } else {
            listener.onError(throwable)
        }
    }
}
