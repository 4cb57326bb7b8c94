/*
 * Checks three shared UI pieces inside MainActivity under Robolectric: the expandable bottom
 * sheet's snapping and scrim, the shimmer placeholder's drawing, and the once-only rating-popup
 * log along with the clipboard copy. Each test composes its piece over the activity the rule
 * launches, then drives touch input or the test clock. It reads the result back from semantics
 * sizes, drawn pixels, logged events or the system clipboard. The placeholder test gets its pixels
 * from drawWindow, a software draw of the decor view, which needs the native graphics mode set on
 * the class.
 */
package ai.echo.core.ui.component

import ai.echo.MainActivity
import ai.echo.core.data.analytics.Analytics
import ai.echo.testing.StandIn
import ai.echo.testing.await
import ai.echo.testing.showInActivity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.unit.dp
import app.platform.ClipboardHelper
import app.theme2.EchoTheme
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import placeholder.shimmerPlaceholder

/** The shared pieces the screens stand on, each in the app theme inside MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real drawing for the placeholder
class SharedPiecesTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    /**
     * Launches a fresh MainActivity for each test; showInActivity then puts each test's own
     * content into it.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /** Draws the window in software, as Robolectric draws nothing by itself. */
    private fun drawWindow(): Bitmap {
        // The bitmap takes the decor view's full size, so the window coordinates of a node's
        // bounds index straight into it.
        val window = rule.activity.window.decorView
        return Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also {
            // View drawing runs on the UI thread, and the bitmap is returned only after
            // runOnUiThread has finished the draw.
            rule.runOnUiThread { window.draw(android.graphics.Canvas(it)) }
        }
    }

    @Test
    fun theSheetSnapsToTheNearerAnchorAndTheScrimCollapsesIt() {
        // Captured out of the composition so the test can read isVisible after each gesture.
        var state: SheetState? = null
        rule.showInActivity {
            EchoTheme {
                BoxWithConstraints(Modifier.size(300.dp, 600.dp).testTag("frame")) {
                    val density = LocalDensity.current
                    val sheet = remember { SheetState(false, density) { true } }.also { state = it }
                    // The assertions below show 80 as the collapsed sheet height and the frame
                    // height minus 100 as the expanded one, so 80f and 100f are those two sizes
                    // here.
                    ExpandableBottomSheetContent(sheet, 100f, 80f, rememberCoroutineScope(), density, true) {
                        Box(Modifier.fillMaxSize().testTag("sheet"))
                    }
                }
            }
        }
        // The frame's height in pixels, which the expanded height is checked against.
        val frame = rule.onNodeWithTag("frame").fetchSemanticsNode().size.height
        fun sheetHeight() = rule.onNodeWithTag("sheet").fetchSemanticsNode().size.height
        // Collapsed at first: only the 80-pixel part is shown.
        assertEquals(80, sheetHeight())

        // A slow drag short of the 56dp threshold falls back; one past it opens the sheet.
        rule.onNodeWithTag("sheet").performTouchInput { swipeUp(bottom - 5f, bottom - 5f - 30.dp.toPx(), 2_000) }
        rule.waitForIdle()
        // Comparing a pair checks the visibility flag and the drawn height in one assertion.
        assertEquals(false to 80, state!!.isVisible to sheetHeight())
        rule.onNodeWithTag("sheet").performTouchInput { swipeUp(bottom - 5f, bottom - 5f - 100.dp.toPx(), 2_000) }
        rule.waitForIdle()
        // Expanded: the sheet fills the frame except for a 100-pixel gap at the top.
        assertEquals(true to frame - 100, state!!.isVisible to sheetHeight())

        // With the sheet expanded, the top 100 pixels of the frame are uncovered, so a tap 20
        // pixels below the top centre lands on the scrim rather than the sheet.
        rule.onNodeWithTag("frame").performTouchInput { click(topCenter + androidx.compose.ui.geometry.Offset(0f, 20f)) }
        rule.waitForIdle()
        assertEquals(false to 80, state!!.isVisible to sheetHeight())
    }

    @Test
    fun theLoadingPlaceholderHidesTheContentWithAMovingShimmer() {
        // Compose state, so setting it later recomposes the placeholder without another
        // showInActivity.
        var loading by mutableStateOf(true)
        // The test clock cancels infinite animations while it advances by itself.
        rule.mainClock.autoAdvance = false
        rule.showInActivity {
            EchoTheme {
                // On black, as the paywall shows it: the placeholder is a faint white.
                Box(Modifier.background(Color.Black).padding(8.dp)) {
                    Box(Modifier.size(60.dp).testTag("item").shimmerPlaceholder(loading, RoundedCornerShape(0.dp)).background(Color.Red))
                }
            }
        }
        // With auto-advance off, a 100 ms step lets the first frame compose and the shimmer start
        // before any pixels are read.
        rule.mainClock.advanceTimeBy(100)
        fun pixels(): List<Int> {
            val bounds = rule.onNodeWithTag("item").fetchSemanticsNode().boundsInWindow
            val shot = drawWindow()
            // Keeps only pixels at least 2 pixels inside the item's bounds on each side, so the
            // edges, where the item meets the black frame, are left out.
            return (bounds.top.toInt() + 2 until bounds.bottom.toInt() - 2).flatMap { y ->
                (bounds.left.toInt() + 2 until bounds.right.toInt() - 2).map { x -> shot.getPixel(x, y) }
            }
        }
        val first = pixels()
        // While loading, no pixel of the red content shows through the placeholder.
        assertTrue(first.none { it == Color.Red.toArgb() })
        rule.mainClock.advanceTimeBy(400)
        // 400 ms later the same pixels differ, which is what shows the shimmer is moving.
        assertNotEquals(first, pixels())

        loading = false
        // Auto-advance comes back on with loading off, so the 2 s step lets the placeholder's exit
        // finish.
        rule.mainClock.autoAdvance = true
        rule.mainClock.advanceTimeBy(2_000)
        // Once loading is over, every inner pixel is the content's red.
        assertTrue(pixels().all { it == Color.Red.toArgb() })
    }

    @Test
    fun theRatingPopupIsLoggedOnceAndTextIsCopied() {
        // One state shared by both calls, which is what lets the second call see the popup as
        // already logged.
        val shown = mutableStateOf(false)
        logRatingPopupOnce(Analytics(), shown)
        logRatingPopupOnce(Analytics(), shown)
        val analytics = FirebaseAnalytics.getInstance(rule.activity)
        // The block returns null until a ratingPopup event has been logged, so await keeps polling
        // until then.
        await("ratingPopup") { analytics.loggedEvents().filter { it.name == "ratingPopup" }.takeIf { it.isNotEmpty() } }
        rule.waitForIdle()
        // After waiting for idle, exactly one event must be there, so the second call logged
        // nothing, neither at once nor later.
        assertEquals(1, analytics.loggedEvents().count { it.name == "ratingPopup" })

        var clipboardManager: androidx.compose.ui.platform.ClipboardManager? = null
        // Composes nothing; it only reads the Compose clipboard manager from the composition.
        rule.showInActivity { clipboardManager = LocalClipboardManager.current }
        rule.runOnUiThread { ClipboardHelper(clipboardManager!!).copyText("copied answer") }
        val clipboard = rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Read back through the platform clipboard service, to check that the copy reaches the
        // system clipboard.
        assertEquals("copied answer", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
