/*
 * Robolectric tests launch MainActivity and check what the app's session capture produces: a
 * session directory holding a .usid file, screenshots, data.json and log.txt, with password fields
 * masked in captured frames. The tests also cover which old session directories are removed and
 * how the log file is trimmed. Each test reads PerfMonitor.instance, which the activity's start
 * must already have set. While waiting for files, the tests idle the main looper on every poll so
 * that queued capture work runs.
 */
package app.session

import ai.echo.MainActivity
import ai.echo.testing.StandIn
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.widget.EditText
import android.widget.FrameLayout
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.Lifecycle
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import viewdata.HideConfig

/** The session capture that the app's own start begins (TelemetryInitializer → PerfMonitor.start). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionCaptureTest {
    companion object {
        /**
         * Runs once, before any test in the class and before the rule launches the activity.
         */
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The non-null assertion throws if the app's start has not set the instance yet.
     */
    private val monitor get() = PerfMonitor.instance!!

    /**
     * Returns the session directory once it holds any .png file. It polls for up to 10 s and idles
     * the looper for 100 ms on each poll.
     */
    private fun firstScreenshot(): File {
        val dir = monitor.sessionRepository().directory!!
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); dir.list()!!.any { it.endsWith(".png") } }
        return dir
    }

    @Test
    fun aSessionIsWrittenWithItsScreenGestureLogAndLaunchMetrics() {
        val dir = firstScreenshot()
        assertTrue(dir.list()!!.any { it.endsWith(".usid") })
        Thread.sleep(1100) // a gesture in the first second of a screen is dropped
        val t = SystemClock.uptimeMillis()
        rule.runOnUiThread {
            // A DOWN and an UP at the same point 50 ms apart form a tap at x=150, which is checked
            // later to within 1.0.
            rule.activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150f, 300f, 0))
            rule.activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 150f, 300f, 0))
        }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // Moving back to STARTED pauses the activity, and data.json is awaited only after this
        // transition.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        val data = File(dir, "data.json")
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); data.exists() && data.length() > 0 }
        val session = JSONObject(data.readText())
        assertEquals("MainActivity", session.getJSONArray("activities").getString(0))
        val screen = session.getJSONArray("screens").getJSONObject(0)
        assertEquals("MainActivity", screen.getString("name"))
        assertEquals(150.0, screen.getJSONArray("gestures").getJSONObject(0).getDouble("x"), 1.0)
        assertEquals("cold", session.getJSONObject("launch").getString("startType"))
        val log = File(dir, "log.txt")
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); log.exists() && "[ screen ]" in log.readText() }
        assertTrue("[ sessionStarted ]" in log.readText())
        // Dereferencing each entry of activityStack must give exactly one element, the running
        // activity.
        assertEquals(listOf(rule.activity), monitor.sessionRepository().activityStack.map { it.get() })
    }

    @Test
    fun aPasswordFieldIsOccludedInTheScreenshot() {
        firstScreenshot()
        // Both the text and the numeric password variants must be masked.
        val field = EditText(rule.activity).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD }
        val pin = EditText(rule.activity).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD }
        // Each field is 100x50, placed at (20,40) and at (20,120) in the content view.
        rule.runOnUiThread { rule.activity.addContentView(field, FrameLayout.LayoutParams(100, 50).apply { leftMargin = 20; topMargin = 40 }) }
        rule.runOnUiThread { rule.activity.addContentView(pin, FrameLayout.LayoutParams(100, 50).apply { leftMargin = 20; topMargin = 120 }) }
        rule.waitForIdle()
        // The capture runs explicitly after layout, so both fields are on screen.
        rule.runOnUiThread { monitor.captureScreen(rule.activity) }
        rule.waitForIdle()
        val frame = monitor.frames.lastFrame!!
        for (view in listOf(field, pin)) {
            // The window location plus 10 falls inside the 100x50 field, where the frame must be
            // opaque red.
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            assertEquals(0xFFFF0000.toInt(), frame.getPixel(at[0] + 10, at[1] + 10))
        }
        // The point (5,300) is left of both fields, which start at x=20, and below the pin, which
        // ends at 120+50=170, so it must not be masked.
        assertNotEquals(0xFFFF0000.toInt(), frame.getPixel(5, 300))
    }

    @Test
    fun aFieldCapturedAloneIsTrackedAndEveryCaptureHandsOnAScreenshotAFailedOneBlue() {
        firstScreenshot()
        val pin = EditText(rule.activity).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD }
        rule.runOnUiThread { rule.activity.addContentView(pin, FrameLayout.LayoutParams(100, 50)) }
        rule.waitForIdle()
        val shots = mutableListOf<Bitmap?>()
        // The rectangle covers the pin's full 100x50 at the origin of its parent.
        val alone = listOf(HideConfig(pin, Rect(0, 0, 100, 50), HideConfig.Coordinates(0)))
        rule.runOnUiThread {
            // The third argument is false here and null in the next call. Each callback appends
            // its bitmap to shots.
            monitor.screenshots.captureScreenshot(rule.activity, { shots += it }, false, "", alone)
            monitor.screenshots.captureScreenshot(rule.activity, { shots += it }, null, "", alone)
        }
        assertTrue(monitor.screenState.sensitiveViewsToHide.any { it.viewRef.get() === pin })
        // Nothing waits before this check, so both callbacks must have run before runOnUiThread
        // returned.
        assertEquals(2, shots.size)
        assertNotEquals(Color.BLUE, shots[0]!!.getPixel(0, 0))
        // Only the capture made with null is expected to be solid blue.
        assertEquals(Color.BLUE, shots[1]!!.getPixel(0, 0))
    }
}

/** The capture's file rules: which old sessions are cleaned, and the log's rotation. */
@RunWith(RobolectricTestRunner::class)
class SessionFilesTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun oldSessionsWithoutScreensOrWithEmptyDataAndOtherAppsSessionsAreCleaned() {
        rule.waitForIdle()
        val root = SessionRepository.sessionRoot(rule.activity)
        // Directories named with this key's hashCode as a prefix count as this app's sessions.
        val key = rule.activity.packageName
        fun session(name: String, vararg files: Pair<String, String>) =
            File(root, name).apply { mkdirs(); files.forEach { (f, text) -> File(this, f).writeText(text) } }
        // Only a session that has a screenshot and no empty data.json survives. A different prefix
        // marks another app's session, which is removed.
        val kept = session("${key.hashCode()}_old1", "screen_1.png" to "x")
        val noScreen = session("${key.hashCode()}_old2", "log.txt" to "x")
        val emptyData = session("${key.hashCode()}_old3", "screen_1.png" to "x", "data.json" to "")
        val otherApp = session("other_1", "screen_1.png" to "x")
        PerfMonitor.instance!!.sessionRepository().cleanOldSessions(root, key)
        assertEquals(listOf(true, false, false, false), listOf(kept, noScreen, emptyData, otherApp).map { it.exists() })
        // The current session's directory must survive the cleaning.
        assertTrue(PerfMonitor.instance!!.sessionRepository().directory!!.exists())
    }

    @Test
    fun aLogOfAMegabyteIsCutToItsLast250Lines() {
        val log = File(rule.activity.cacheDir, "log.txt")
        val writer = LogFileWriter(log, Dispatchers.IO)
        // 100 short lines are under the size limit, so the file stays unchanged.
        log.writeText((1..100).joinToString("\n", postfix = "\n") { "line $it" })
        writer.trimFile()
        assertEquals(100, log.readLines().size)
        // Each line is about 72 bytes, so 20000 lines come to roughly 1.4 MB, well over a
        // megabyte.
        log.writeText((1..20000).joinToString("\n", postfix = "\n") { "line $it " + "x".repeat(60) })
        writer.trimFile()
        assertEquals(250, log.readLines().size)
        // The kept 250 lines run from 20000-250+1 = 19751 to 20000.
        assertTrue(log.readLines().first().startsWith("line 19751 "))
    }
}
