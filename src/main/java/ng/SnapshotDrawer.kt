// Draws a SurfaceView's pixels, copied by PixelCopy, onto the capture's canvas at the view's screen
// position, tells the callback whether the copy worked, and ends its copy thread.
package ng

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.HandlerThread
import android.view.PixelCopy

class SnapshotDrawer(
    private val canvas: Canvas,
    private val bitmap: Bitmap,
    private val location: IntArray,
    private val callback: Function1<*, *>,
    private val thread: HandlerThread,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        // Any result other than success leaves the canvas untouched and reports false.
        val success = copyResult == PixelCopy.SUCCESS
        if (success) {
            // location holds the view's x and then y; the bitmap is drawn there unscaled.
            canvas.drawBitmap(bitmap, location[0].toFloat(), location[1].toFloat(), null)
        }
        @Suppress("UNCHECKED_CAST")
        (callback as (Boolean) -> Any?).invoke(success)
        // Runs last, after the callback, so the copy thread ends only once the result has been
        // delivered.
        thread.quitSafely()
    }
}
