/*
 * Polling helpers for tests: await idles the main looper and re-reads until a value appears, and
 * awaitEvent uses it to wait for an analytics event the app logged.
 */
package ai.echo.testing

import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.Shadows.shadowOf

/**
 * Polls [read] (idling the main looper) until it gives a value; fails after [timeoutMs]. A stored
 * value is read afresh each time: a DataStore flow collected while a write is under way may miss it.
 */
inline fun <T : Any> await(what: String, timeoutMs: Long = 10_000, read: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        // The deadline is checked only after a read, so even a zero timeout gets one idle-and-read
        // pass.
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        Thread.sleep(50)
    }
}

/** Waits until the app has logged [name] with params that [match]; gives the last such params. */
fun awaitEvent(context: Context, name: String, match: (Bundle?) -> Boolean = { true }): Bundle? {
    val analytics = FirebaseAnalytics.getInstance(context)
    // lastOrNull returns the newest matching log when an event fires more than once.
    return await(name) { analytics.loggedEvents().lastOrNull { it.name == name && match(it.params) } }.params
}
