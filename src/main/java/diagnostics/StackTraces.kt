package diagnostics

import android.util.Log

/** The throwable's stack trace (with its causes) as text, as Logcat prints it. */
fun formatStackTrace(throwable: Throwable): String = Log.getStackTraceString(throwable)
